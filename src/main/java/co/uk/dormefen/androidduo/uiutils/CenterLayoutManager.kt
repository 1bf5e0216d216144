/*
 * smoothScrollToPosition builds a new LinearSmoothScroller on each call, overrides how it computes
 * the offset and the speed, and hands it to startSmoothScroll.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * Divides the per-pixel scroll time, so 1.0 keeps the default speed and 2.0 would halve the time
 * spent per pixel.
 */
private const val SPEED: Float = 1.0F

/**
 * A LinearLayoutManager whose smooth scroll brings the target item to the centre of the list,
 * at [SPEED] times the usual scroll speed.
 */
class CenterLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Distance is the box centre minus the view centre; for a box from 0 to 1000 and a
            // view from 100 to 300, 500 − 200 = 300.
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                super.calculateSpeedPerPixel(displayMetrics) / SPEED
        }
        // The target must be set before the scroll starts so the scroller knows which item to
        // bring into view.
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
