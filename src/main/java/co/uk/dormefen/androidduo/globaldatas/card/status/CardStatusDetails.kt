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
        // paid is true here, unlike the default builders, which leave it false. A missing
        // card action falls back to "option" and missing names become empty strings. The five
        // trailing positional arguments are always null or false.
        val statusData = CardStatusData(
            paid = true,
            status = CardStatusValue.getCardStatusValue(cardDetails.cardStatus),
            action = cardDetails.cardAction ?: "option",
            cardId = cardDetails.cardId,
            cardSent = cardDetails.datePosted,
            expiresIso = cardDetails.expiresIso,
            expires = cardDetails.expires,
            iCard = cardDetails.iCard,
            lastName = user.lName ?: "",
            name = user.fName ?: "",
            note = "",
            statusName = "",
            null,
            null,
            null,
            false,
            null
        )

        return statusData
    }

}
