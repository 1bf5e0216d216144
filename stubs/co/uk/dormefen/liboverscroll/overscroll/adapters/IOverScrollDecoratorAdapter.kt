// Stand-in for the overscroll library (co.uk.dormefen.liboverscroll), which is not in the tree or
// served; only what this project calls, written from its callers.
package co.uk.dormefen.liboverscroll.overscroll.adapters

import android.view.View

/** Tells an overscroll decorator which view it moves and whether that view is scrolled to an end. */
interface IOverScrollDecoratorAdapter {
    val view: View

    /** True when the view can't scroll further towards its start (top). */
    fun isInAbsoluteStart(): Boolean

    /** True when the view can't scroll further towards its end (bottom). */
    fun isInAbsoluteEnd(): Boolean
}
