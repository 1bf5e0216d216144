/*
 * Holds the delivery address for a card reprint and sends it to the server. The screen fills the
 * public fields and checks isDataReady before submitting, and id must be set before
 * requestCardReprint runs. requestCardReprint passes "reprint", the numeric id and all six address
 * fields in one call. On success it resets the card repository and then runs the caller's
 * callback; on failure it passes on any server message.
 */
package co.uk.dormefen.androidduo.main.account.viewmodel

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.repository.CardRepository
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.request.CardRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class ReprintAddressViewModel : ViewModel(), KoinComponent {

    // dependencies
    private val cardPurchaseClient: CardPurchaseClient by inject()
    private val cardRepository: CardRepository by inject()

    lateinit var id: String // set after construction, before a reprint is requested

    // mutable fields
    var addressLine1 = ""
    var addressLine2 = ""
    var town = ""
    var county = ""
    var postcode = ""
    var country = ""

    // transform the postcode
    fun getTransformedPostcode(value: String): String {
        val trimmedPostCode = value.trimEnd()
        // The trimmed postcode needs at least three characters, otherwise substring throws.
        val last3Letters = trimmedPostCode.substring(trimmedPostCode.length - 3)
        // Example: "ab12cd" gives last3Letters "2cd", then "ab1 2cd", then "AB1 2CD". The replace
        // acts on every match in the untrimmed value, and collapsing double spaces stops an input
        // that already had a space from getting two.
        val transformedPostCode = value
            .replace(last3Letters, " ${last3Letters}")
            .replace("  ", " ")
        return transformedPostCode.uppercase(Locale.getDefault()).trimEnd()
    }

    // request a reprint
    fun requestCardReprint(onSuccess: () -> Unit, onError: (message: String?) -> Unit) {
        // make the call
        cardPurchaseClient.actionRequestCard(
            "reprint",
            id.toInt(),
            addressLine1
,
            addressLine2
,
            town
,
            county
,
            postcode
,
            country
        ).enqueue(
            MyCallBackImpl(
                // called if we got a non-error response
                onSuccess = {
                    // reset the card repository
                    cardRepository.reset()
                    onSuccess()
                },

            onError = { response ->
                // check the response as it may contain a descriptive message from the server
                val cardRequest = response.body()
                onError(cardRequest?.message)
            }
            ))
    }

    /**
     * addressLine2 is the only address field that may be empty.
     */
    fun isDataReady() = !TextUtils.isEmpty(addressLine1) && !TextUtils.isEmpty(town) && !TextUtils.isEmpty(county) && !TextUtils.isEmpty(postcode) && !TextUtils.isEmpty(country)

    private fun getIntValueOfBoolean(value: Boolean) : Int{
        if(value) {
            return 1
        }
        else {
            return 0;
        }
    }

}
