/*
 * Holds one process-wide screen value; WebHelpActivity sets WEB_HELP when created and resets it to
 * DEFAULT when destroyed.
 */
package co.uk.dormefen.androidduo.myaccount

object MyAccountStateManager {
    var currentState: MyAccountActivityState = MyAccountActivityState.DEFAULT

    fun updateState(newState: MyAccountActivityState) {
        currentState = newState
    }

    fun resetState() {
        currentState = MyAccountActivityState.DEFAULT
    }
}
