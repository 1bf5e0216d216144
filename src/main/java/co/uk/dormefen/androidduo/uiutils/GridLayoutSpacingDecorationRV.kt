/*
 * Adds half the spacing on the left of items outside the first column, and full spacing below
 * items above the last row.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridLayoutSpacingDecorationRV(
    context: Context,
    private val spaceOffset: Int,
    private val columns: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceOffset)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (space == 0) return
        val pos = parent.getChildAdapterPosition(view)
        val itemLength = parent.adapter?.itemCount ?: 0

        val isNotFirst = pos != 0 && ((pos % columns) != 0)
        // E.g. with 7 items and 3 columns, 1 item is in the last row, so positions 0–5 get bottom
        // spacing and 6 gets none; positions 1, 2, 4 and 5 get left spacing.
        val lastRowItems = itemLength % columns
        val columns = columns
        val itemsInLastRow = if (lastRowItems != 0) lastRowItems else columns
        val isNotLast = pos < itemLength - itemsInLastRow

        outRect.set(if (isNotFirst) space / 2 else 0, 0, 0, if (isNotLast) space else 0)
    }
}
