/*
 * Lays a transparent, full-size FrameLayout over the map view and tells a listener when a touch
 * starts or ends. The wrapper reports ACTION_DOWN and ACTION_UP, then passes each event on so the
 * map still handles gestures.
 */
package co.uk.dormefen.androidduo.main.companyoffer

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment

class DuoMapFragment : SupportMapFragment() {


    /**
     * Must be set through setTouchListener before the first touch down or up, because reading the
     * unset lateinit property throws.
     */
    private lateinit var touchListener: MapTouchListener

    /**
     * The wrapper is added only when the map's root view is a ViewGroup.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstance: Bundle?,
    ): View = super.onCreateView(layoutInflater, viewGroup, savedInstance).apply {
        (this as? ViewGroup)?.addView(
                TouchableWrapper(requireActivity()).apply {
                    setBackgroundColor(ContextCompat.getColor(requireActivity(), android.R.color.transparent))
                },
                ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        )
    }

    fun setTouchListener(listener: MapTouchListener) {
        this.touchListener = listener
    }

    inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when(event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP -> touchListener.onTouch()

            }
            return super.dispatchTouchEvent(event)
        }
    }
    interface MapTouchListener {
        fun onTouch()
    }
}
