/*
 * Reads a Material text field's current content as a plain String.
 */
package co.uk.dormefen.androidduo.uiutils

import com.google.android.material.textfield.TextInputEditText

fun TextInputEditText.textAsString(): String =
    this.text.toString()
