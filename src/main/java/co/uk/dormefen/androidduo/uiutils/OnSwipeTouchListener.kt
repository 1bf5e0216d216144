/*
 * Turns fling gestures on a view into swipe callbacks. onTouch hands every event to a
 * GestureDetector, whose listener picks the dominant axis, checks distance and speed, and then
 * calls the matching OnSwipe method. The detector is built in init after action is set, so the
 * inner listener can reach it.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import kotlin.math.abs

/**
 * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
 */
private const val SWIPE_THRESHOLD = 100
private const val SWIPE_VELOCITY_THRESHOLD = 100

open class OnSwipeTouchListener(c: Context, private val action: OnSwipe) :
    OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(motionEvent)
    }

    private inner class GestureListener : SimpleOnGestureListener() {
        /**
         * Claiming the down event is what lets the detector receive the later events it needs to
         * report a fling.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (e1 == null) return false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                // The larger displacement picks the axis: dx=150, dy=-40 with velocityX=500 calls
                // onSwipeRight, while dx=-80 misses the 100 threshold and nothing fires.
                if (abs(diffX) > abs(diffY)) {
                    if (abs(diffX) > SWIPE_THRESHOLD && abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            action.onSwipeRight()
                        } else {
                            action.onSwipeLeft()
                        }
                    }
                } else {
                    if (abs(diffY) > SWIPE_THRESHOLD && abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            action.onSwipeDown()
                        } else {
                            action.onSwipeUp()
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // Returns false even after a swipe, so the fling is never reported as consumed.
            return false
        }
    }

    /**
     * Every method has an empty default, so implementers override only the directions they handle.
     */
    interface OnSwipe {
        fun onSwipeRight() {}
        fun onSwipeLeft() {}
        fun onSwipeUp() {}
        fun onSwipeDown() {}
    }

    init {
        gestureDetector = GestureDetector(c, GestureListener())
    }
}
