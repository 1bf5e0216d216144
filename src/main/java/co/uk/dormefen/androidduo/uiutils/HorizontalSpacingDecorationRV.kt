/*
 * Adds a right gap after each item except the last one in the adapter.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacingDecorationRV(context: Context, private val spaceOffset: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceOffset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (space == 0) return
        val position = parent.getChildAdapterPosition(view)
        outRect.apply {
            top = 0
            left = 0
            bottom = 0
            // Half the space is rounded and then doubled, so odd sizes grow to even ones: 5 gives
            // 6 and 4 stays 4. With no adapter, position 0 counts as last.
            right = if (position == (parent.adapter?.itemCount?.minus(1) ?: 0)) 0 else (space / 2f + 0.5f).toInt() * 2
        }
    }
}
