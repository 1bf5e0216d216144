/*
 * Wraps the EditText focus-change listener so the callback gets the field's text along with the
 * focus flag.
 */
@file:JvmName("CardPurchaseFragmentKt")

package co.uk.dormefen.androidduo.cardpurchase.payment

import android.text.Editable
import android.view.View
import android.widget.EditText

/**
 * The text is read each time focus changes, not when the listener is attached.
 */
internal fun EditText.setOnFocusChangeListener(fn: (Editable?, Boolean) -> Unit) =
    setOnFocusChangeListener { _: View?, hasFocus: Boolean -> fn(text, hasFocus) }
