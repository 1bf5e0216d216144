/*
 * Every intercepted touch over a row passes through one GestureDetector, which answers true only
 * on a single tap's up event. That event picks the row and the first visible clickable view under
 * the finger. Long presses are reported from the detector's own callback. The listener never
 * claims a gesture, so scrolling and the row's own views keep working.
 */
package co.uk.dormefen.androidduo.uiutils

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns taps and long presses on the rows of a RecyclerView into [ClickListener] calls with the
 * row's adapter position. A tap on a clickable view inside a row (widened by
 * [getSpecialViewClickPadding]) goes to [onSpecialViewClick] instead.
 */
abstract class BaseRecyclerViewItemTouchListener<T : BaseRecyclerViewItemTouchListener.ClickListener>(
    private val recyclerView: RecyclerView,
    protected val clickListener: T
) : RecyclerView.OnItemTouchListener {

    interface ClickListener {
        fun onClick(view: View, position: Int)
        fun onLongClick(view: View, position: Int)
    }

    private val gestureDetector = GestureDetector(recyclerView.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean = true

        override fun onLongPress(e: MotionEvent) {
            val child = recyclerView.findChildViewUnder(e.x, e.y) ?: return
            val position = recyclerView.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) clickListener.onLongClick(child, position)
        }
    })

    open fun getSpecialViewClickPadding(): Int = 0

    open fun onSpecialViewClick(specialChildView: View, listPosition: Int) = Unit

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        val child = rv.findChildViewUnder(e.x, e.y) ?: return false
        // Only a completed single tap passes; a release after a long press or a scroll gets false
        // from the detector.
        if (!gestureDetector.onTouchEvent(e)) return false
        val position = rv.getChildAdapterPosition(child)
        if (position == RecyclerView.NO_POSITION) return false
        val special = findSpecialView(child, e.rawX.toInt(), e.rawY.toInt())
        if (special != null) {
            onSpecialViewClick(special, position)
        } else {
            clickListener.onClick(child, position)
        }
        // Returning false leaves the touch stream to RecyclerView and the row's views.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * Searches depth-first from the row's children, testing each visible child before its
     * descendants and skipping hidden subtrees. The row itself is never a match.
     */
    private fun findSpecialView(view: View, x: Int, y: Int): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (child.visibility != View.VISIBLE) continue
            if (child.isClickable && hits(child, x, y)) return child
            findSpecialView(child, x, y)?.let { return it }
        }
        return null
    }

    private fun hits(view: View, x: Int, y: Int): Boolean {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        val padding = getSpecialViewClickPadding()
        // A padding of 8 grows each side by 8 pixels, so a 40 by 40 button takes taps over 56 by
        // 56.
        rect.inset(-padding, -padding)
        return rect.contains(x, y)
    }
}
