package co.uk.dormefen.androidduo.repository

import co.uk.dormefen.networkv4.globaldatas.user.consents.MarketingConsentRetrieveResponse

/**
 * Holds the marketing consent options being shown until the update completes.
 */
class MarketingConsentRepository {

    private var value: MarketingConsentRetrieveResponse? = null

    fun insert(value: MarketingConsentRetrieveResponse) {
        this.value = value
    }

    fun get(): MarketingConsentRetrieveResponse? = value

    fun nuke() {
        value = null
    }
}
