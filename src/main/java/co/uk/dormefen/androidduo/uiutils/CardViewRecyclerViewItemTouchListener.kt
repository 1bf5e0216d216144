/*
 * A touch listener for card lists that inherits all touch handling, supplies a density-scaled
 * padding as its special-view click padding, and does nothing on special-view clicks.
 */
package co.uk.dormefen.androidduo.uiutils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Card view variant for BaseRecyclerViewItemTouchListener.
 * This extends from BaseRecyclerViewItemTouchListener by adding padding.
 * @see BaseRecyclerViewItemTouchListener
 */
open class CardViewRecyclerViewItemTouchListener(
    recycleView: RecyclerView,
    clickListener: BaseRecyclerViewItemTouchListener.ClickListener
) : BaseRecyclerViewItemTouchListener<BaseRecyclerViewItemTouchListener.ClickListener>(
    recycleView,
    clickListener
) {

    /**
     * The padding is computed once at construction as 5 times the density, truncated; a density of
     * 2.75 gives 13.75, stored as 13 pixels.
     */
    private var clickPadding = (SPECIAL_VIEW_CLICK_AREA_EXTENSION * (recycleView.resources.displayMetrics.density)).toInt()
    override fun getSpecialViewClickPadding(): Int {
        return clickPadding
    }
    override fun onSpecialViewClick(specialChildView: View, listPosition: Int) {
        //Do nothing
    }

    private companion object {
        const val SPECIAL_VIEW_CLICK_AREA_EXTENSION = 5
    }
}
