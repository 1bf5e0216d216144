// Stand-in for the overscroll library (co.uk.dormefen.liboverscroll), which is not in the tree or
// served; only what this project calls, written from its callers.
package co.uk.dormefen.liboverscroll.overscroll.adapters

import android.view.View
import androidx.core.widget.NestedScrollView

/** Overscroll adapter for a vertical [NestedScrollView]. */
class NestedScrollViewOverScrollDecorAdapter(
    private val scrollView: NestedScrollView,
) : IOverScrollDecoratorAdapter {

    override val view: View get() = scrollView

    override fun isInAbsoluteStart(): Boolean = !scrollView.canScrollVertically(-1)

    override fun isInAbsoluteEnd(): Boolean = !scrollView.canScrollVertically(1)
}
