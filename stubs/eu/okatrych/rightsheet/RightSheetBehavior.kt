// Stand-in for the RightSheet library (eu.okatrych.rightsheet), which is not served; only what
// this project calls, written from its callers.
package eu.okatrych.rightsheet

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * A CoordinatorLayout behavior for a sheet that slides in from the right edge: collapsed it lies
 * just outside the parent's right edge, expanded it sits against that edge. Setting [state]
 * animates the sheet there; callbacks get the slide offset (0 collapsed, 1 expanded) and the state
 * changes. Set it on a child of a CoordinatorLayout (layout_behavior) and get it with [from].
 */
class RightSheetBehavior<V : View> : CoordinatorLayout.Behavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Told of state changes and of each step of the slide. */
    interface RightSheetCallback {
        fun onStateChanged(rightSheet: View, newState: Int)

        fun onSlide(rightSheet: View, slideOffset: Float)
    }

    private val callbacks = mutableListOf<RightSheetCallback>()
    private var sheet: V? = null
    private var animator: ValueAnimator? = null

    private var currentState: Int = STATE_COLLAPSED

    /** [STATE_EXPANDED] or [STATE_COLLAPSED], or [STATE_SETTLING] while the sheet moves. */
    var state: Int
        get() = currentState
        set(value) {
            require(value == STATE_EXPANDED || value == STATE_COLLAPSED) { "Unknown target state: $value" }
            val view = sheet
            if (view == null || view.width == 0) {
                // Not laid out yet: the sheet is placed when it is.
                currentState = value
                return
            }
            settleTo(view, value)
        }

    fun addRightSheetCallback(callback: RightSheetCallback) {
        if (callback !in callbacks) callbacks.add(callback)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        sheet = child
        parent.onLayoutChild(child, layoutDirection)
        if (animator?.isRunning != true) {
            child.translationX = offsetFor(child, currentState)
        }
        return true
    }

    /** How far right of its laid-out place the sheet is when it rests in [state]. */
    private fun offsetFor(view: View, state: Int): Float {
        val parent = view.parent as? View ?: return 0f
        val expandedLeft = (parent.width - view.width).toFloat()
        val left = if (state == STATE_EXPANDED) expandedLeft else parent.width.toFloat()
        return left - view.left
    }

    private fun settleTo(view: V, target: Int) {
        animator?.cancel()
        val from = view.translationX
        val to = offsetFor(view, target)
        if (from == to) {
            setStateInternal(view, target)
            return
        }
        setStateInternal(view, STATE_SETTLING)
        animator = ValueAnimator.ofFloat(from, to).apply {
            duration = SETTLE_DURATION_MS
            addUpdateListener {
                view.translationX = it.animatedValue as Float
                dispatchSlide(view)
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                private var cancelled = false

                override fun onAnimationCancel(animation: android.animation.Animator) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (!cancelled) setStateInternal(view, target)
                }
            })
            start()
        }
    }

    private fun setStateInternal(view: View, newState: Int) {
        if (currentState == newState) return
        currentState = newState
        callbacks.toList().forEach { it.onStateChanged(view, newState) }
    }

    private fun dispatchSlide(view: View) {
        val collapsed = offsetFor(view, STATE_COLLAPSED)
        val expanded = offsetFor(view, STATE_EXPANDED)
        val span = collapsed - expanded
        val offset = if (span == 0f) 0f else ((collapsed - view.translationX) / span).coerceIn(0f, 1f)
        callbacks.toList().forEach { it.onSlide(view, offset) }
    }

    companion object {
        const val STATE_SETTLING = 2
        const val STATE_EXPANDED = 3
        const val STATE_COLLAPSED = 4

        private const val SETTLE_DURATION_MS = 250L

        /** The RightSheetBehavior set on [view], which must be a child of a CoordinatorLayout. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <V : View> from(view: V): RightSheetBehavior<V> {
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            return params.behavior as? RightSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with RightSheetBehavior")
        }
    }
}
