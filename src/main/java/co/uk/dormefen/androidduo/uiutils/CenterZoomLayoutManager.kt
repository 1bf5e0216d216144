/*
 * A linear layout manager that rescales each attached child after every scroll step. Children
 * centred in the list are drawn at full size, and children toward the edges shrink to 85%. Each
 * scroll override passes work to the superclass only for its own orientation, then calls scale.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

class CenterZoomLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        // A scroll along the axis that doesn't match the orientation is refused by returning 0.
        if (orientation == VERTICAL) {
            // This local shadows the orientation property and holds the number of pixels the
            // superclass actually scrolled.
            val orientation = super.scrollVerticallyBy(dy, recycler, state)
            scale(orientation)
            return orientation
        }
        return 0
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (orientation == HORIZONTAL) {
            val orientation = super.scrollHorizontallyBy(dx, recycler, state)
            scale(orientation)
            return orientation
        }
        return 0
    }

    /*
     This implementation simulates a convex mirror, making the items on the edges smaller
     */

    private val mShrinkAmount = 0.15f
    /**
     * Beyond 0.9 of the half-size from the centre, a child stays at the minimum scale of 1 − 0.15
     * = 0.85.
     */
    private val mShrinkDistance = 0.9f

    /**
     * For a width of 1000, the midpoint is 500, d1 is 450 and s1 is 0.85. A child centred at 500
     * gets scale 1, one centred at 275 gets 0.85 + 0.15·225/450 = 0.925, and one centred at 0 is
     * capped at 0.85.
     */
    private fun scale(scrolled: Int) {
        if (orientation == HORIZONTAL) {
            val midpoint = width / 2f
            val d1 = mShrinkDistance * midpoint
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                // The decorated edges include item decorations, so the child's centre accounts for
                // its insets.
                val childMidpoint = (getDecoratedRight(child!!) + getDecoratedLeft(child)) / 2f
                val d = min(d1, abs(midpoint - childMidpoint))
                val scale = s1 + (1f - s1) * (d1 - d) / d1
                child.scaleX = scale
                child.scaleY = scale
            }
        } else {
            val midpoint = height / 2f
            val d1 = mShrinkDistance * midpoint
            val s1 = 1f - mShrinkAmount
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val childMidpoint = (getDecoratedBottom(child!!) + getDecoratedTop(child)) / 2f
                val d = min(d1, abs(midpoint - childMidpoint))
                val scale = s1 + (1f - s1) * (d1 - d) / d1
                child.scaleX = scale
                child.scaleY = scale
            }
        }
    }

}
