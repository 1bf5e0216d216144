package co.uk.dormefen.androidduo.uiutils

import android.widget.EditText
import co.uk.dormefen.networkv4.utils.Result
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.hasError() = this.error != null

fun <T> EditText.validate(
    textInputLayout: TextInputLayout,
    errorMsg: String,
    validator: IValidator<T>
): T {
    // Null text is validated as an empty string.
    return validator.validate((text ?: "").toString()).apply {
        // A result of true or a Success clears the error. Any other value shows errorMsg. The
        // validator's result is returned unchanged.
        when (this) {
            true, is Result.Success<*> -> textInputLayout.error = null
            else -> textInputLayout.error = errorMsg
        }
    }
}
