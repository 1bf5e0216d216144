/*
 * Small helpers for currency text, partial application of functions, edit-text filters, a
 * no-connection dialog and Boolean conversion. The partial helpers fix leading or trailing
 * arguments and return lambdas taking the rest.
 */
package co.uk.dormefen.androidduo.extensions

import android.content.Context
import android.text.InputFilter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.getCurrency

/**
 * Prefixes getCurrency() to two decimals: 3.5 with "£" gives "£3.50".
 */
fun Number.toCurrency() : String = String.format(getCurrency() + "%.2f", this)

fun <T, U, V> partial(fn: (T, U) -> V, input: T): (U) -> V {
    return { c: U -> fn(input, c) }
}

fun <T, U, V> partialReverse(fn: (T, U) -> V, input: U): (T) -> V {
    return { t: T -> fn(t, input) }
}

/**
 * The lambda ignores its argument and calls fn with the fixed input.
 */
fun <T, U> partial1(fn: (input: T) -> U, input: T): (T) -> U {
    return { _: T -> fn(input) }
}

fun <T, U, V, W> partial3(fn: (T, U, V) -> W, t: T,  u: U): (V) -> W {
    return { v: V -> fn(t, u, v) }
}

fun <T, U> dispose(fn: () -> U): (T) -> U {
    return { fn() }
}

fun AppCompatEditText.addCustomFilters(vararg customFilters: CustomInputFilter) {
    // Replaces any existing filters rather than adding to them.
    filters = customFilters as Array<InputFilter>
}

fun alertNotConnected(context: Context) {
    val builder = AlertDialog.Builder(context).apply {
        setTitle("No internet connection")
        setMessage("You are not connected to the internet. Please check your connection and try again.")
        // Empty handler, so OK only closes the dialog.
        setPositiveButton(R.string.button_ok) { _, _ ->
        }
    }
    builder.show()
}

fun <T> ifElse(condition: Boolean, ifTrue: T, ifFalse: T): T {
    return if (condition) ifTrue else ifFalse
}

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}
