/*
 * Gives the account screen its card number and the user's full name. Card details come from the
 * injected repository, and the name comes from a shared helper. The card number is returned only
 * while the stored card's status counts as active.
 */
package co.uk.dormefen.androidduo.myaccount.viewmodel

import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.androidduo.services.getFullName
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyAccountViewModel() : ViewModel(), KoinComponent {

    private val cardRepository: CardRepository by inject()

    fun getCardNumber() : String {
        val cardDetails = cardRepository.get()
        val isCardActive = isCardActive(cardDetails)
        // A missing, unknown or inactive card yields an empty string; an active card with prefix
        // "12" and id "345" yields "12345".
        return if (isCardActive) {
            val cardPrefix = cardDetails?.cardPrefix
            val cardId = cardDetails?.cardId?.asString ?: ""
            "$cardPrefix$cardId"
        } else {
            ""
        }
    }

    private fun isCardActive(card: CardDetailsEntity?) : Boolean {
        val status = card?.cardStatus?.let {
            CardStatusValue.getCardStatusValue(it).isActiveStatus()
        }
        // A null card or a null status counts as inactive.
        return status ?: false
    }

    fun getUserFullName() = getFullName()
}
