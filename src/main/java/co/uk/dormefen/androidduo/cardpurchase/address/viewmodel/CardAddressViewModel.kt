/*
 * Holds the delivery address the user types in and sends it as a card request through
 * CardPurchaseClient. The screen fills the public address and state fields, checks isDataReady and
 * isCountryReady, then calls submitCardRequest. The outcome arrives on one of two LiveData
 * streams. On success the new card's id also replaces the stored card data with an initiated
 * status, and every stage is logged as an analytics event.
 */
package co.uk.dormefen.androidduo.cardpurchase.address.viewmodel

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.extensions.toInt
import co.uk.dormefen.androidduo.globaldatas.card.status.constructCardStatusInitiated
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.PersonRepository
import co.uk.dormefen.androidduo.repository.ifElseVariant
import co.uk.dormefen.androidduo.services.IPostcodeFormatService
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.request.CardRequest
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

class CardAddressViewModel : ViewModel(), KoinComponent {

    private val cardPurchaseClient by inject<CardPurchaseClient>()
    private val cardRequestResponseLiveData = MutableLiveData<CardRequest>()
    private val cardRequestErrorLiveData = MutableLiveData<ErrorData>()
    private val personRepository by inject<PersonRepository>()
    private val cardDataService: CardDataService by inject()
    private val postcodeFormatService: IPostcodeFormatService by inject()

    /**
     * The toggle is shown only when the string resource "VARIANT" equals "DDS" and the person's
     * service is exactly "MOD" or "RESFORCE". On any other variant it is always hidden.
     */
    fun isShowServiceTypeToggleVisible(): Boolean {
        return if (StringUtils.getStringRes("VARIANT") == "DDS") {
            (NO_LONGER_SERVING_SERVICES.contains(personRepository.get().service))
        } else {
            false
        }
    }

    fun getTransformedPostcode(value: String): String {
        return postcodeFormatService.format(value)
    }

    fun getCardRequestResponseLiveData() = cardRequestResponseLiveData
    fun getCardRequestErrorLiveData() = cardRequestErrorLiveData

    var addressLine1: String = ""
    var addressLine2: String = ""
    var town: String = ""
    var county: String = ""
    var postcode: String = ""
    var country: String = ""

    var homeDeliveryState: Boolean = false
    var showServiceTypeState: Boolean = false
    /**
     * This is three-valued: null means the user has not answered, which differs from an explicit
     * false.
     */
    var notServing: Boolean? = null

    fun submitCardRequest(isRenewal: Boolean) {
        logEvent(AnalyticsEvent.CardRequestSubmitAddressBegin)
        // The property is copied to a local so it can be smart-cast after the null check.
        val notServingValue = notServing
        // Only an explicit true sends 1. False and null take the same path, and both send the
        // result of ifElseVariant(BuildVariant.DDS, 0, null).
        val australianResidentBoolValue =
            if (notServingValue != null) {
                if (notServingValue) {
                    1
                } else {
                    ifElseVariant(BuildVariant.DDS, 0, null)
                }
            } else {
                ifElseVariant(BuildVariant.DDS, 0, null)
            }

        // The call is enqueued asynchronously, so this method returns before either callback runs.
        // Booleans are sent to the server as 0 or 1.
        cardPurchaseClient.requestCard(
            addressLine1,
            addressLine2,
            town,
            county,
            postcode,
            country,
            getIntValueOfBoolean(homeDeliveryState),
            isRenewal.toInt(),
            australianResidentBoolValue,
            getUserId()
        ).enqueue(
            MyCallBackImpl(
                {
                    logEvent(AnalyticsEvent.CardRequestSubmitAddressSuccessful)
                    if (isRenewal) {
                        logEvent(AnalyticsEvent.RenewingSuccess)
                    }

                    // Card data is updated only when the response body carries a value with an id.
                    it.body()?.value?.id?.let { id ->
                        cardDataService.updateCardData(constructCardStatusInitiated(id))
                    }

                    // postValue can be called from any thread. A null body is posted as null.
                    cardRequestResponseLiveData.postValue(it.body())
                },
                {
                    logEvent(AnalyticsEvent.CardRequestSubmitAddressError)
                    if (isRenewal) {
                        logEvent(AnalyticsEvent.RenewingError)
                    }

                    onCardRequestFailure(it)
                }
            )
        )
    }

    /**
     * A failure with HTTP 200 keeps the message from the response body. Any other status code
     * produces ErrorData holding only the code, so a failing 404 posts ErrorData(404).
     */
    private fun onCardRequestFailure(errorResponse: Response<CardRequest>) {
        val errorObject = if (errorResponse.code() == 200) {
            ErrorData(errorResponse.code(), errorResponse.body()?.message)
        } else {
            ErrorData(errorResponse.code())
        }

        cardRequestErrorLiveData.postValue(errorObject)
    }

    private fun getIntValueOfBoolean(value: Boolean): Int {
        return if (value) {
            1
        } else {
            0
        }
    }

    /**
     * addressLine2 is optional, and country is checked separately by isCountryReady.
     * TextUtils.isEmpty only rejects empty strings, so a value of " " counts as filled.
     */
    fun isDataReady(): Boolean {
        return !TextUtils.isEmpty(addressLine1) &&
            !TextUtils.isEmpty(town) &&
            !TextUtils.isEmpty(county) &&
            !TextUtils.isEmpty(postcode)
    }

    fun isCountryReady(): Boolean {
        return !TextUtils.isEmpty(country)
    }

    private companion object {
        /**
         * Services are matched with case-sensitive string equality.
         */
        private val NO_LONGER_SERVING_SERVICES = listOf("MOD", "RESFORCE")
    }
}
