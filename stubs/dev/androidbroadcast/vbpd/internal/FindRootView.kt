// Stand-in for the ViewBindingPropertyDelegate library (dev.androidbroadcast.vbpd), which is not
// served; only what this project calls, written from its callers.
@file:JvmName("FindRootView")

package dev.androidbroadcast.vbpd.internal

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The root view of the layout set as the activity's content view (the first child of
 * android.R.id.content). Throws when no content view is set yet.
 */
fun findRootView(activity: Activity): View {
    val content = activity.findViewById<ViewGroup>(android.R.id.content)
        ?: error("${activity.javaClass.name} has no window content yet")
    return content.getChildAt(0)
        ?: error("${activity.javaClass.name} has no content view set")
}

/** Receiver form of [findRootView]. */
@JvmName("findRootViewOf")
fun Activity.findRootView(): View = findRootView(this)
