/*
 * Fetches one vault entry for a company offer and publishes it through LiveData, and logs
 * analytics events for viewing the offer or clicking its code. The screen must assign the lateinit
 * offer properties before calling confirmData or either log method, because those read them.
 * getVault's result reaches observers through vaultLiveData, while failures go only to the
 * caller's callback.
 */
package co.uk.dormefen.androidduo.main.vault.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.uk.dormefen.androidduo.globaldatas.CompanyOfferData
import co.uk.dormefen.androidduo.services.getService
import co.uk.dormefen.androidduo.utils.OfferValueUtils
import co.uk.dormefen.networkv4.client.VaultClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.vault.single.Vault
import co.uk.dormefen.networkv4.globaldatas.vault.single.VaultData

import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class VaultSingleViewModel : ViewModel(), KoinComponent {

        private val vaultClient: VaultClient by inject()
        /**
         * Holds null when the success response has no body or no value.
         */
        val vaultLiveData = MutableLiveData<VaultData?>()

        /**
         * The request uses only these parameters, not the same-named properties; note the client
         * takes companyId before offerId.
         */
        fun getVault(offerId: Int, companyId: Int, onFailure: (String?) -> Unit) {
            vaultClient.retrieveSingleVault(getService(), companyId, offerId)
                .enqueue(MyCallBackImpl<Vault>({ response ->
                    vaultLiveData.postValue(response.body()?.value)
                }, { response ->
                    onFailure(response.body()?.message)
                }))
        }
        /**
         * Checks only four of the properties; offerId, companyId, terms and link are not required
         * here.
         */
        fun confirmData() = companyName.isNotEmpty() && expiry.isNotEmpty() && code.isNotEmpty() && offerName.isNotEmpty()
        lateinit var expiry: String
        lateinit var code: String
        lateinit var offerId: String
        lateinit var companyName: String
        lateinit var companyId: String
        lateinit var offerName: String
        lateinit var terms: String
        lateinit var link:String
        var showCode: Boolean = true
        /**
         * offerValue is derived from offerName, so both log events carry a value computed from the
         * current offerName.
         */
        private fun getCompanyOfferData() = CompanyOfferData(
            companyName = companyName,
            companyId = companyId,
            offerName = offerName,
            offerId = offerId,
            offerValue = OfferValueUtils.getValue(offerName)
        )

    private val analyticsLogger: IAnalyticsLogger by inject()

        fun logAmpVaultClickedEvent() {
            // Inside this block the names refer to the payload's fields; null fields are sent as
            // empty strings.
            with(getCompanyOfferData()) {
                analyticsLogger.logEvent(
                    LumberjackEvents.vaultCodeClicked(
                        companyName ?: "",
                        companyId.toString(),
                        offerName ?: "",
                        offerId ?: "",
                        offerValue ?: ""
                    )
                )
            }
        }

        fun logAmpVaultViewedEvent() {
            with(getCompanyOfferData()) {
                analyticsLogger.logEvent(
                    LumberjackEvents.vaultCodeViewed(
                        companyName ?: "",
                        companyId.toString(),
                        offerName ?: "",
                        offerId ?: "",
                        offerValue ?: ""
                    )
                )
            }
        }
    }
