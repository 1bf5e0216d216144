/*
 * Adds a bottom gap under each RecyclerView item except the last, with the gap read once from a
 * dimension resource.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalSpacingDecorationRV(context: Context, private val spaceOffset: Int) :
    RecyclerView.ItemDecoration() {
    private val space = context.resources.getDimensionPixelSize(spaceOffset)
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (space == 0) return
        val position = parent.getChildAdapterPosition(view)
        // Without an adapter the first position counts as the last one
        val totalCount = parent.adapter?.itemCount ?: 1

        val bottomSpace = if (position == totalCount - 1) {
            0
        } else {
            (space / 2f + 0.5f).toInt() * 2
        }
        outRect.set(0, 0, 0, bottomSpace)
    }
}
