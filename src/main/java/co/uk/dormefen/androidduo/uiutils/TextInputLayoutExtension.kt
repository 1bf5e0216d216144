package co.uk.dormefen.androidduo.uiutils

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.hasError() = this.error != null

fun <T> EditText.validate(
    textInputLayout: TextInputLayout,
    errorMsg: String,
    validator: IValidator<T>
): T {
    // Null text is validated as an empty string.
    return validator.validate((text ?: "").toString()).apply {
        // Only a result of exactly true clears the error. Any other value shows errorMsg. The
        // validator's result is returned unchanged.
        when (this) {
            true -> textInputLayout.error = null
            else -> textInputLayout.error = errorMsg
        }
    }
}
