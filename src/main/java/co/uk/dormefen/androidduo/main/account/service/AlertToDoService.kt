/*
 * Keeps a combined "to do" alert flag for the account screen. The flag is raised when biometrics
 * were put off or the card needs attention. Biometric status is kept in a private field, and card
 * status is kept in its own LiveData. Either setter recomputes the combined flag and posts it.
 * Callers observe the two LiveData fields, and hasSecurityAlert reports the biometric part alone.
 */
package co.uk.dormefen.androidduo.main.account.service

import androidx.lifecycle.MutableLiveData
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import org.koin.core.component.KoinComponent

class AlertToDoService : KoinComponent {
    val alertToDoLiveData = MutableLiveData(false)
    private var biometricsStatus = AppDataStatus.DISABLED
    val cardStatusAlertLiveData = MutableLiveData(false)

    /**
     * When cardStatus is null, falls back to the last posted card alert and then to false. Elvis
     * binds tighter than ||, so this reads DO_LATER || (card ?: stored ?: false).
     */
    private fun setToDoAlert(cardStatus: Boolean? = null) {
        alertToDoLiveData.postValue(
            biometricsStatus == AppDataStatus.DO_LATER ||
                (cardStatus ?: cardStatusAlertLiveData.value) ?: false,
        )
    }

    fun setBiometricsStatus(status: AppDataStatus) {
        biometricsStatus = status
        setToDoAlert()
    }

    fun setCardStatus(status: CardStatusData) {
        val alertStates = setOf(
            CardStatusValue.NO_CARD_PROCESS,
            CardStatusValue.CARD_PROCESS_INITIATED,
            CardStatusValue.AWAITING_ACTIVATION,
        )

        // For example, AWAITING_ACTIVATION with paid true gives true, and any other status with
        // paid false also gives true.
        val isAlertState = (status.status in alertStates || !status.paid)
        cardStatusAlertLiveData.postValue(isAlertState)
        // The fresh value is passed in because postValue applies later on the main thread, so
        // cardStatusAlertLiveData.value may still hold the old state here.
        setToDoAlert(isAlertState)
    }

    fun hasSecurityAlert() = biometricsStatus == AppDataStatus.DO_LATER
}
