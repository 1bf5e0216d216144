/*
 * Boolean helpers that map true to View.VISIBLE or 1, and false to View.GONE or 0.
 */
package co.uk.dormefen.androidduo.utils

import android.view.View

fun Boolean.asVisibility() = if (this) View.VISIBLE else View.GONE

fun Boolean.asInt() = if (this) 1 else 0

fun View.setVisibility(condition: Boolean) {
    visibility = condition.asVisibility()
}
