// Stand-in for the overscroll library (co.uk.dormefen.liboverscroll), which is not in the tree or
// served; only what this project calls, written from its callers.
package co.uk.dormefen.liboverscroll.overscroll

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import co.uk.dormefen.liboverscroll.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * Vertical overscroll with a bounce: dragging the adapter's view past its top or bottom end moves
 * the view with the finger (at a fraction of the drag), and on release it springs back. A release
 * after pulling past the top calls [onOverScrolledFromTop]. Installs itself as the view's touch
 * listener; touches that are not an overscroll go on to the view as usual.
 */
class VerticalOverScrollBounceEffectDecorator(
    private val adapter: IOverScrollDecoratorAdapter,
    private val onOverScrolledFromTop: () -> Unit,
) : View.OnTouchListener {

    private var lastY = 0f
    private var tracking = false
    private var overScrolling = false

    init {
        adapter.view.overScrollMode = View.OVER_SCROLL_NEVER
        adapter.view.setOnTouchListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                tracking = true
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!tracking) {
                    lastY = event.y
                    tracking = true
                    return false
                }
                val dy = event.y - lastY
                lastY = event.y
                if (!overScrolling) {
                    overScrolling = (dy > 0 && adapter.isInAbsoluteStart()) || (dy < 0 && adapter.isInAbsoluteEnd())
                    if (!overScrolling) return false
                }
                val start = v.translationY
                var moved = start + dy * DRAG_RATIO
                // Moving back past the resting place ends the overscroll; scrolling takes over.
                if ((start > 0 && moved <= 0) || (start < 0 && moved >= 0)) {
                    moved = 0f
                }
                v.translationY = moved
                if (moved == 0f && start != 0f) {
                    overScrolling = false
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracking = false
                if (!overScrolling) return false
                overScrolling = false
                val pulledFromTop = v.translationY > 0
                v.animate().translationY(0f).setDuration(BOUNCE_BACK_MS).start()
                if (pulledFromTop && event.actionMasked == MotionEvent.ACTION_UP) {
                    onOverScrolledFromTop()
                }
                return true
            }
        }
        return false
    }

    private companion object {
        /** The view moves this fraction of the finger's travel while overscrolled. */
        const val DRAG_RATIO = 0.5f
        const val BOUNCE_BACK_MS = 200L
    }
}
