/*
 * Drives a company and offer screen by fetching a company, by offer id or by company id, and
 * posting it to companyDataLive. That in turn loads the company's following and hiding flags from
 * the network and its bookmark flag from the local favourites repo. The subscribe, hide and
 * bookmark toggles change their LiveData before the request returns, and the subscribe and hide
 * toggles ignore further taps until their callback runs, which undoes the change on error. An
 * offer fetch picks one offer out of the company's list into offerDataLive, and most offer
 * helpers, button texts and analytics events then read that current company and offer. Nearby
 * offers and single vaults are fetched the same way, through enqueued callbacks that post to
 * LiveData.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.AnalyticsParameter
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.globaldatas.CompanyOfferData
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.companyName
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.offerId
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.offerName
import co.uk.dormefen.androidduo.globaldatas.company.companyoffer.trimmedCode
import co.uk.dormefen.androidduo.globaldatas.login.requiresVCard
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.repository.IFavouriteReadAllRepo
import co.uk.dormefen.androidduo.repository.ITypeFilterableRepo
import co.uk.dormefen.androidduo.repository.ITypeReadAllRepo
import co.uk.dormefen.androidduo.services.OfferTypeService
import co.uk.dormefen.androidduo.services.SharedDataService
import co.uk.dormefen.androidduo.services.ShortcutManagerService
import co.uk.dormefen.androidduo.services.getService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.utils.OfferValueUtils
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.getRelativeDateTime
import co.uk.dormefen.networkv4.client.CompanyClient
import co.uk.dormefen.networkv4.client.CompanyHideClient
import co.uk.dormefen.networkv4.client.CompanyInfoClient
import co.uk.dormefen.networkv4.client.CompanySubscriptionClient
import co.uk.dormefen.networkv4.client.OfferClient
import co.uk.dormefen.networkv4.client.OfferMapClient
import co.uk.dormefen.networkv4.client.VaultClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.company.companyhide.CompanyHide
import co.uk.dormefen.networkv4.globaldatas.company.companyinfo.CompanyInfo
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Company
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.CompanyData
import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer
import co.uk.dormefen.networkv4.globaldatas.company.companysubscription.Subscription
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearch
import co.uk.dormefen.networkv4.globaldatas.offermapsearch.OfferMapSearchData
import co.uk.dormefen.networkv4.globaldatas.vault.single.Vault
import co.uk.dormefen.networkv4.globaldatas.vault.single.VaultData

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

import retrofit2.Response

/**
 * Every dependency is injected lazily through Koin, so each client or repo is only resolved the
 * first time a method touches it.
 */
@Suppress("TooManyFunctions")
class CompanyOfferViewModel :
    ViewModel(),
    KoinComponent {
    private val companyClient: CompanyClient by inject()
    private val companyInfoClient: CompanyInfoClient by inject()
    private val offerTypeService: OfferTypeService by inject()
    private val companySubscClient: CompanySubscriptionClient by inject()
    private val companyHideClient: CompanyHideClient by inject()
    private val offerMapClient: OfferMapClient by inject()
    private val typeReadRepo: ITypeFilterableRepo by inject()
    private val typeReadAllRepo: ITypeReadAllRepo by inject()
    private val favouriteReadAllRepo: IFavouriteReadAllRepo by inject()
    private val sharedDataService: SharedDataService by inject()
    private val shortcutManagerService: ShortcutManagerService by inject()
    private val offerClient: OfferClient by inject()
    private val cardDataService: CardDataService by inject()
    private val vaultClient: VaultClient by inject()
    private val analyticsLogger: IAnalyticsLogger by inject()
    private val experimentService: IAmplitudeExpVariantService by inject()

    /**
     * The loaded company; its id feeds the subscribe, hide, bookmark and vault calls, and each of
     * those does nothing, or for the vault throws, while this is empty.
     */
    val companyDataLive: MutableLiveData<CompanyData> = MutableLiveData()

    /**
     * Set true when the company request fails, when its body's success flag is not true, or when
     * the follow-up company info request fails.
     */
    val fatalCompanyFetchErrorLive: MutableLiveData<Boolean> = MutableLiveData()

    val offerDataErrorLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The current offer; strongOffer and every helper built on it require this to be set first,
     * normally by fetchOfferDetails.
     */
    val offerDataLive: MutableLiveData<Offer> = MutableLiveData()

    /**
     * Null until company info arrives, and handleSubscription ignores taps while it is null.
     */
    val subscribedLiveData = MutableLiveData<Boolean>()
    /**
     * Cleared just before a subscribe or unsubscribe request and set again by either callback, so
     * a second tap during the request is dropped.
     */
    private var subscribedButtonEnabled = true

    val hideLiveData = MutableLiveData<Boolean>()
    /**
     * Same in-flight guard as subscribedButtonEnabled, for the hide and unhide requests.
     */
    private var hideButtonEnabled = true

    /**
     * Filled from the local favourites repo in fetchCompanyInfoData, not from the company info
     * response.
     */
    val favouriteLiveData = MutableLiveData<Boolean>()

    val offerVaultLiveData: MutableLiveData<VaultData> = MutableLiveData()

    /**
     * Receives an empty list when the near-me request fails and no custom failure handler was
     * given.
     */
    val offersMapSearchLiveData: MutableLiveData<List<OfferMapSearchData>> = MutableLiveData()

    /**
     * Passes no company id, so the company is resolved from the offer id alone.
     */
    fun fetchCompanyDataByOfferId(offerId: String) {
        fetchCompanyDataByOfferId(offerId, null, MyCallBackImpl(::companyDataResponse))
    }

    fun fetchCompanyDataByCompanyId(companyId: String) {
        fetchCompanyDataByCompanyId(companyId, MyCallBackImpl(::companyDataResponse))
    }

    /**
     * onCompanyFetchSuccess suspends on a repo read, so the callback starts it in its own IO
     * scope, separate from viewModelScope.
     */
    private fun companyDataResponse(result: Response<Company>) {
        CoroutineScope(Dispatchers.IO).launch {
            onCompanyFetchSuccess(result)
        }
    }

    // Company nearme section

    private fun onOfferByLocationSuccess(response: Response<OfferMapSearch>) {
        // A response without a body or value leaves the previous list in place.
        response.body()?.value?.let { offersMapSearchLiveData.postValue(it) }
    }

    /**
     * A custom onSuccess replaces the default handler, so offersMapSearchLiveData is then only
     * updated if the caller does it; the same goes for onFailure and the empty-list fallback.
     */
    fun fetchCompaniesNearMe(
        companyId: String,
        distance: Int = LOCATIONS_DISTANCE,
        myLocation: LatLng = LOCATIONS_DEFAULT_LATLNG,
        limit: Int = LOCATIONS_LIMIT,
        onSuccess: ((Response<OfferMapSearch>) -> Unit)? = null,
        onFailure: ((Response<OfferMapSearch>) -> Unit)? = null,
    ) {
        // The location is narrowed from Double to Float for the request, and distance and limit
        // both default to 500.
        offerMapClient.getOfferByLocation(
            distance,
            myLocation.latitude.toFloat(),
            myLocation.longitude.toFloat(),
            companyId,
            getService(),
            limit,
        ).enqueue(
            MyCallBackImpl(
                onSuccess ?: ::onOfferByLocationSuccess,
                onFailure ?: { offersMapSearchLiveData.postValue(emptyList()) },
            ),
        )
    }

    // Company info buttons

    fun handleSubscription() {
        // Drops the tap while a subscription request is still in flight.
        if (!subscribedButtonEnabled) return
        viewModelScope.launch {
            // true means currently subscribed, so the tap unsubscribes; false subscribes.
            subscribedLiveData.value?.let { if (it) unsubscribe() else subscribe() }
        }
    }

    fun handleHide() {
        // Drops the tap while a hide request is still in flight.
        if (!hideButtonEnabled) return
        viewModelScope.launch {
            hideLiveData.value?.let { if (it) unhideCompany() else hideCompany() }
        }
    }

    /**
     * Flips the bookmark and refreshes shortcuts only when the current bookmark state is known; a
     * null state does nothing.
     */
    fun handleBookmark() {
        viewModelScope.launch {
            favouriteLiveData.value?.let {
                if (it) {
                    handleCompanyBookmark(false)
                } else {
                    handleCompanyBookmark(true)
                }
                shortcutManagerService.resolveShortcuts()
            }
        }
    }

    private fun handleCompanyBookmark(isBookmark: Boolean) {
        // Captures the state before the optimistic change, e.g. true when removing a bookmark, so
        // the callback given to the service can restore it.
        val revertTo = favouriteLiveData.value ?: false
        companyDataLive.value?.id?.let {
            // Whenever the service invokes this lambda, the captured prior value is posted back.
            sharedDataService.updateBookmarkedCompanies(it.asString) {
                favouriteLiveData.postValue(revertTo)
            }
            // The new state is posted at once, without waiting for the shared data service.
            favouriteLiveData.postValue(isBookmark)
            // Only adding a bookmark is logged; removing one sends no event.
            if (isBookmark) {
                get<IAnalyticsLogger>().logEvent(
                    LumberjackEvents.favouriteACompany(
                        companyId = companyDataLive.value?.id?.asString ?: "Id Unavailable",
                        companyName = companyDataLive.value?.companyName ?: "Name unavailable",
                    )
                )
            }
        }
    }

    private fun hideCompany() {
        companyDataLive.value?.id?.let { id ->
            hideButtonEnabled = false
            // Shows the company as hidden before the server answers; onHideError flips it back.
            hideLiveData.postValue(true)
            companyHideClient.hide(id.asString)
                .enqueue(MyCallBackImpl(::onHideSuccess, ::onHideError))
        }
    }

    private fun unhideCompany() {
        companyDataLive.value?.id?.let { id ->
            hideButtonEnabled = false
            // Shows the company as visible before the server answers; onHideError flips it back.
            hideLiveData.postValue(false)
            companyHideClient.unhide(id.asString)
                .enqueue(MyCallBackImpl(::onHideSuccess, ::onHideError))
        }
    }

    private fun subscribe() {
        companyDataLive.value?.id?.let { id ->
            subscribedButtonEnabled = false
            // Optimistic subscribed state; onSubscriptionError flips it back.
            subscribedLiveData.postValue(true)
            companySubscClient.subscribe(id.asString)
                .enqueue(MyCallBackImpl(::onSubscriptionSuccess, ::onSubscriptionError))
        }
    }

    private fun unsubscribe() {
        companyDataLive.value?.id?.let { id ->
            subscribedButtonEnabled = false
            // Optimistic unsubscribed state; onSubscriptionError flips it back.
            subscribedLiveData.postValue(false)
            companySubscClient.unsubscribe(id.asString)
                .enqueue(MyCallBackImpl(::onSubscriptionSuccess, ::onSubscriptionError))
        }
    }

    private fun onHideSuccess(response: Response<CompanyHide>) {
        // Only re-enables the button, since the optimistic value already matches the request.
        hideButtonEnabled = true
    }

    private fun onHideError(response: Response<CompanyHide>) {
        // Reverts by negating the current value: after hideCompany posted true, wasHiding is true
        // and false is posted.
        val wasHiding = hideLiveData.value == true
        hideButtonEnabled = true
        hideLiveData.postValue(!wasHiding)
    }

    private fun onSubscriptionSuccess(response: Response<Subscription>) {
        subscribedButtonEnabled = true
    }

    private fun onSubscriptionError(response: Response<Subscription>) {
        // Reverts the optimistic change: after subscribe posted true, wasSubscribed is true and
        // false is posted.
        val wasSubscribed = subscribedLiveData.value == true
        subscribedButtonEnabled = true
        subscribedLiveData.postValue(!wasSubscribed)
    }

    private suspend fun onCompanyFetchSuccess(response: Response<Company>) {
        // The company is posted only when the body reports success; otherwise the fatal error flag
        // is raised.
        if (response.body()?.success == true) {
            companyDataLive.postValue(response.body()?.value as CompanyData)
        } else {
            onCompanyFetchError()
        }
        // Company info is requested whenever the body carries a value with an id, whatever the
        // success flag said.
        response.body()?.value?.let { companyData ->
            companyData.id?.let { cid ->
                fetchCompanyInfoData(
                    cid.asString,
                    MyCallBackImpl(::onCompanyInfoFetchSuccess) {
                        // error
                        fatalCompanyFetchErrorLive.postValue(true)
                    }
                )
            }
        }
    }

    /**
     * The response is accepted but not read; any failure just raises the fatal flag.
     */
    private fun onCompanyFetchError(response: Response<Company>? = null) {
        fatalCompanyFetchErrorLive.postValue(true)
    }

    private fun onOfferFetchError() {
        offerDataErrorLive.postValue(true)
    }

    private fun fetchCompanyDataByOfferId(offerId: String, companyId: String?, callback: MyCallBackImpl<Company>) {
        companyClient.getCompanyByOfferId(offerId, companyId, getService())
            .enqueue(callback)
    }

    private fun fetchCompanyDataByCompanyId(companyId: String, callback: MyCallBackImpl<Company>) {
        companyClient.getCompanyById(companyId, getService()).enqueue(callback)
    }

    private suspend fun fetchCompanyInfoData(companyId: String, callback: MyCallBackImpl<CompanyInfo>) {
        // The bookmark state is posted before the info request is enqueued, so it can arrive
        // before the follow and hide flags.
        favouriteLiveData.postValue(isBookmarkedById(companyId))

        companyInfoClient.getCompanyInfo(companyId).enqueue(callback)
    }

    private suspend fun isBookmarkedById(cid: String): Boolean {
        // Scans every stored favourite and compares ids as strings; an empty repo gives false.
        return favouriteReadAllRepo.getAll().any { it.cid.asString == cid }
    }

    private fun onCompanyInfoFetchSuccess(response: Response<CompanyInfo>) {
        // A missing body or value counts as not following and not hiding.
        val subscribed = response.body()?.value?.following ?: false
        subscribedLiveData.postValue(subscribed)

        val hidden = response.body()?.value?.hiding ?: false
        hideLiveData.postValue(hidden)
    }

    suspend fun getTypeOfferMapAsync(
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Deferred<Map<Type, List<Offer>>> {
        // Returns an empty map when no company or no offers are loaded; otherwise all stored types
        // are passed to offerTypeService for grouping.
        return viewModelScope.async(context = dispatcher) {
            val data = companyDataLive.value ?: return@async emptyMap()
            val offers = data.offers ?: return@async emptyMap()
            val types = typeReadAllRepo.getAll().map { it.toType() }
            offerTypeService.mapOffersToType(offers, types)
        }
    }

    suspend fun getCurrentOfferTypeAsync(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
    ): Deferred<Type?> {
        return viewModelScope.async(context = dispatcher) {
            // Requires offerDataLive to be set; a type id not found in the repo yields null.
            typeReadRepo.get(strongOffer().typeId)?.toType()
        }
    }

    fun getOfferExpiry(expiresText: String): String {
        // Joins the caller's label and the relative expiry with one space between them; requires a
        // current offer.
        return "$expiresText ${getRelativeDateTime(strongOffer().expires)}"
    }

    fun hasOffers(): Boolean {
        // True only for a non-null, non-empty offer list; a list of zero offers or no company
        // gives false.
        return companyDataLive.value?.offers
            ?.takeIf { companyDataLive.value?.offers?.isNotEmpty() == true } != null
    }

    fun fetchOfferDetails(offerId: String, companyId: String? = null) {
        // On success, findOfferById runs when a body exists and returns Unit, so the error branch
        // only fires for a null body.
        val callback = MyCallBackImpl<Company>({ response ->
            Thread {
                response.body()?.let { company -> findOfferById(company, offerId) }
                    .let {
                        if (it == null) {
                            onCompanyFetchError(response)
                            onOfferFetchError()
                        }
                    }
            }.run()
        }, {
            // A failed request raises both the company and the offer error flags.
            onCompanyFetchError(it)
            onOfferFetchError()
        })

        fetchCompanyDataByOfferId(offerId, companyId, callback)
    }

    private fun findOfferById(company: Company, offerId: String) {
        // The whole company is posted before the offer search, so it is available even when no
        // offer matches.
        companyDataLive.postValue(company.value)

        var foundOffer: Offer? = null
        company.value.offers.forEach {
            // Each offer is given the company's id; if several offers share the id, the last one
            // found is kept.
            it.companyId = company.value.companyId
            if (it.id.asString == offerId) foundOffer = it
        }

        foundOffer?.let {
            // A match is posted as the current offer; no match raises only the offer error flag.
            fetchOfferDetails(it)
        } ?: onOfferFetchError()
    }

    fun fetchOfferDetails(offer: Offer) {
        offerDataLive.postValue(offer)
    }

    /**
     * Throws if offerDataLive is empty, so callers must set an offer first.
     */
    private fun strongOffer(): Offer = offerDataLive.value as Offer

    fun canViewOffer(): Boolean {
        val offerValue = offerDataLive.value
        // Example: a blank button with cardAction 2 still returns true; no offer returns false.
        val hasOfferButton = offerValue?.button?.isNullOrEmpty() == false
        return offerValue?.let { hasOfferButton || it.cardAction > 0 } ?: false
    }

    /**
     * Retrieves a single vault. If successful, updates vault LiveData.
     */

    fun getOfferVault(onFailure: (String?) -> Unit) {
        // Success posts the vault value, which may be null; failure passes the server message,
        // possibly null, to the caller.
        val callback = MyCallBackImpl<Vault>({
            offerVaultLiveData.postValue(it.body()?.value)
        }, {
            onFailure(it.body()?.message)
        })
        // Both ids are cast to Int, so this throws unless a company and an offer with ids are
        // loaded.
        vaultClient.retrieveSingleVault(
            getService(),
            companyDataLive.value?.id?.asInt as Int,
            offerDataLive.value?.id?.asInt as Int,
        ).enqueue(callback)
    }

    /**
     * The offer's own button text wins; a null or empty one falls back to text derived from
     * cardAction and vault.
     */
    private fun getOfferButtonText(): String? =
        if (offerDataLive.value?.button.isNullOrEmpty()) {
            getOfferButtonAlternativeText()
        } else {
            offerDataLive.value?.button as String
        }

    fun canAddSavings(): Boolean {
        return cardDataService.hasActiveCard()
    }

    private fun getOfferButtonAlternativeText(): String? {
        val offerValue = strongOffer()
        val context = get<Application>().applicationContext
        // cardAction 1 and 2 pick fixed strings; any other value uses the vault text when vault is
        // 1, else null. Requires a current offer.
        return when (offerValue.cardAction) {
            1 -> context.getString(R.string.offer_button_mycardapp_text)
            2 -> context.getString(R.string.offer_button_activatecard_text)
            else -> {
                if (offerValue.vault == 1) {
                    context.getString(R.string.offer_button_vaultcode_text)
                } else {
                    null
                }
            }
        }
    }

    suspend fun canShowCard(): Boolean {
        // Returns false when there is no offer or its type id is not among the stored types.
        val offer = offerDataLive.value ?: return false
        val id = offer.typeId.asInt
        val type = typeReadAllRepo.getAll()
            .map { it.toType() }
            .firstOrNull { it.id.asInt == id }
            ?: return false
        // All three must hold: the type requires a virtual card, the offer has cardAction 0, and
        // the user has an active card.
        return type.requiresVCard() && offer.cardAction == 0 && cardDataService.hasActiveCard()
    }

    /**
     * toString on a missing company or offer id gives the text "null", not an empty value.
     */
    private fun getCompanyOfferData(): CompanyOfferData {
        val offerLive = offerDataLive.value
        val companyLive = companyDataLive.value
        val code = OfferValueUtils.getValue(offerLive?.offerName)
        val companyId = companyLive?.companyId.toString()
        val companyName = companyLive?.companyName
        val offerId = offerLive?.offerId.toString()
        val offerName = offerLive?.offerName
        return CompanyOfferData(
            companyName,
            companyId,
            offerName,
            offerId,
            code
        )
    }

    fun getRedeemOfferText(): String {
        val offer = offerDataLive.value

        // With the "hide-codes" flag on its "treatment" variant a fixed redeem text replaces the
        // code; otherwise the trimmed code is shown, or "null" with no offer.
        return if (experimentService.getFlagVariantValue("hide-codes") == "treatment") {
            StringUtils.getStringRes("offer_redeem_text")
        } else {
            offer?.trimmedCode.toString()
        }
    }

    fun getOfferNavigateBtnText(): String? {
        val offer = offerDataLive.value

        // True only for a present offer with vault 0, type id 0 and a trimmed code containing no
        // space.
        val offerNoVaultNoTypeNoSpace =
            offer?.vault == 0 && offer.typeId.asInt == 0 && !offer.trimmedCode.contains(" ")

        // Only that case can get the experiment's button text; every other offer, or no offer,
        // uses getOfferButtonText.
        return if (offerNoVaultNoTypeNoSpace) {
            if (experimentService.getFlagVariantValue("hide-codes") == "treatment") {
                StringUtils.getStringRes("offer_button_text")
            } else {
                getOfferButtonText()
            }
        } else {
            getOfferButtonText()
        }
    }

    /**
     * Sends the current company and offer fields, using empty text for missing names, ids and
     * value.
     */
    fun logAmpDiscountCodeEvent() {
        val companyOfferData = getCompanyOfferData()
        analyticsLogger.logEvent(
            LumberjackEvents.discountCodeClicked(
                companyId = companyOfferData.companyId.toString(),
                companyName = companyOfferData.companyName.orEmpty(),
                offerId = companyOfferData.offerId.orEmpty(),
                offerName = companyOfferData.offerName.orEmpty(),
                offerValue = companyOfferData.offerValue.orEmpty()
            )
        )
    }

    /**
     * Same payload as the discount code event, sent as a vault code request.
     */
    fun logAmpVaultCodeRequestEvent() {
        val companyOfferData = getCompanyOfferData()
        analyticsLogger.logEvent(
            LumberjackEvents.vaultCodeRequest(
                companyId = companyOfferData.companyId.toString(),
                companyName = companyOfferData.companyName.orEmpty(),
                offerId = companyOfferData.offerId.orEmpty(),
                offerName = companyOfferData.offerName.orEmpty(),
                offerValue = companyOfferData.offerValue.orEmpty()
            )
        )
    }

    /**
     * Sends the viewed event to the injected logger and a second Offer event through logEvent.
     */
    fun logOfferViewedEvent() {
        val companyOfferData = getCompanyOfferData()

        analyticsLogger.logEvent(
            LumberjackEvents.offerViewed(
                companyId = companyOfferData.companyId.toString(),
                companyName = companyOfferData.companyName.orEmpty(),
                offerId = companyOfferData.offerId.orEmpty(),
                offerName = companyOfferData.offerName.orEmpty(),
                offerValue = companyOfferData.offerValue.orEmpty()
            )
        )

        // Ids that are not numeric, including the text "null", are sent as 0.
        logEvent(
            event = AnalyticsEvent.Offer,
            AnalyticsParameter.OID to (companyOfferData.offerId?.toIntOrNull() ?: 0),
            AnalyticsParameter.CID to (companyOfferData.companyId?.toIntOrNull() ?: 0),
            AnalyticsParameter.OfferName to companyOfferData.offerName.orEmpty(),
            AnalyticsParameter.CompanyName to companyOfferData.companyName.orEmpty()
        )
    }

    /**
     * Fallback location, radius and result limit for fetchCompaniesNearMe when the caller passes
     * none.
     */
    private companion object {
        private val LOCATIONS_DEFAULT_LATLNG = LatLng(54.882, -2.926)
        private const val LOCATIONS_DISTANCE = 500
        private const val LOCATIONS_LIMIT = 500
    }
}
