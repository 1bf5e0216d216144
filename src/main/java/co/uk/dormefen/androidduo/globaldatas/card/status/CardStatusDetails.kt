package co.uk.dormefen.androidduo.globaldatas.card.status

import co.uk.dormefen.androidduo.entities.CardDetailsEntity
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusValue
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardStatusDetails : KoinComponent {

    private val personRepository: PersonRepository by inject()

    fun convertCardDataToCardStatus(cardDetails: CardDetailsEntity): CardStatusData {
        val user = personRepository.get()
        // isInitialed is true here, unlike the default builders, which leave it false. A missing
        // card action falls back to "option" and missing names become empty strings. The five
        // trailing positional arguments are always null or false.
        val statusData = CardStatusData(
            isInitialed = true,
            cardStatusValue = CardStatusValue.getCardStatusValue(cardDetails.cardStatus),
            options = cardDetails.cardAction ?: "option",
            id = cardDetails.cardId,
            dateCreated = cardDetails.datePosted,
            expiresIso = cardDetails.expiresIso,
            expires = cardDetails.expires,
            iCard = cardDetails.iCard,
            lastName = user.lName ?: "",
            firstName = user.fName ?: "",
            user = "",
            mobileNo = "",
            null,
            null,
            null,
            false,
            null
        )

        return statusData
    }

}
