package co.uk.dormefen.commonui

/**
 * A controlled text field's state: the text to show and the action that takes each edit.
 */
class TextValueState(val value: String, onValueChange: (String) -> Unit) {
    val action: (String) -> Unit = onValueChange
}
