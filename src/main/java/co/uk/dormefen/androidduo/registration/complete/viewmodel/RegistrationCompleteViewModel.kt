/*
 * Holds state for the registration-complete screen: a card purchase status code compared against
 * the completed value, and a back-press callback that is switched on and off.
 */
package co.uk.dormefen.androidduo.registration.complete.viewmodel

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModel
import org.koin.core.component.KoinComponent

class RegistrationCompleteViewModel : ViewModel(), KoinComponent {
    /**
     * Must be assigned before either toggle method runs, or the lateinit access throws.
     */
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Starts at 0, so isCardPurchaseComplete is false until a status is set.
     */
    private var cardPurchaseComplete: Int = 0

    fun getCardPurchaseCompleteStatus(): Int {
        return cardPurchaseComplete
    }

    fun setCardPurchaseCompleteStatus(value: Int) {
        cardPurchaseComplete = value
    }

    // 9501 is the status code of a completed card purchase
    val isCardPurchaseComplete: Boolean
        get() {
            return cardPurchaseComplete == 9501
        }

    fun enableBackPressedCallback() {
        backPressedCallback.isEnabled = true
    }

    fun disableBackPressedCallback() {
        backPressedCallback.isEnabled = false
    }

}
