package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical, non-reversed list that refuses vertical scrolling, so it never scrolls by itself.
 */
class NonScrollingLinearLayoutManager(context: Context) :
    LinearLayoutManager(context, VERTICAL, false) {

    override fun canScrollVertically(): Boolean {
        return false
    }
}
