/*
 * Spaces a grid that fills column by column in groups of rows, adding right and bottom gaps. The
 * last item gets no gap, and the final column gets only a bottom gap.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalGridLayoutSpacingDecorationRV(
    context: Context,
    private val spaceOffset: Int,
    private val rows: Int
) : RecyclerView.ItemDecoration() {

    private val space: Int = context.resources.getDimensionPixelSize(spaceOffset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (space == 0) return
        val position = parent.getChildAdapterPosition(view)

        val itemLength: Int = parent.adapter?.itemCount ?: 0
        val lastColumnItems: Int = if (itemLength % rows == 0) rows else itemLength % rows
        val isLastColumn = position >= itemLength - lastColumnItems
        val isLast: Boolean = position == itemLength - 1
        // True when position % rows is 2. E.g. with rows 3 and 8 items, 4 gets bottom space and
        // right space/2, 5 gets right space/2 only, 6 gets bottom only, and 7 gets none.
        val isLastButOne: Boolean = ((position / rows) * rows + 2) == position

        var right = 0
        var bottom = 0
        if (!isLast) {
            if (isLastColumn) {
                bottom = space.toDouble().toInt()
            } else if (isLastButOne) {
                right = space / 2
            } else {
                bottom = space
                right = bottom / 2
            }
        }
        outRect.set(0,0,right,bottom)
    }
}
