/*
 * Builds the intents for the marketing-preferences and personal-information deeplinks, choosing a
 * web or a native activity for each. Both public methods call isWebEnabled, which waits for the
 * injected flag service to return the account feature flag. The chosen class is then passed to
 * ContextApiProvider.makeIntent.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Intent
import co.uk.dormefen.androidduo.main.account.personal.PersonalInformationActivity
import co.uk.dormefen.androidduo.main.account.service.IFetchMyAccountFlagService
import co.uk.dormefen.androidduo.marketingconsent.MarketingPreferencesActivity
import co.uk.dormefen.androidduo.myaccount.WebMarketingPreferencesActivity
import co.uk.dormefen.androidduo.myaccount.WebPersonalInformationActivity
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MyAccountDeeplinkDestinationHandler : KoinComponent {

    private val myAccountFlag: IFetchMyAccountFlagService by inject()
    private val context: ContextApiProvider by inject()

    fun getMarketingDeeplinkIntent(): Intent {
        return context.makeIntent(
            if (isWebEnabled()) {
                WebMarketingPreferencesActivity::class.java
            } else {
                MarketingPreferencesActivity::class.java
            },
        )
    }

    fun getPersonalInfoDeeplinkIntent(): Intent {
        return context.makeIntent(
            if (isWebEnabled()) {
                WebPersonalInformationActivity::class.java
            } else {
                PersonalInformationActivity::class.java
            },
        )
    }

    private fun isWebEnabled(): Boolean {
        // runBlocking turns the suspend flag fetch into a synchronous call, so each intent request
        // blocks its thread until the fetch finishes; true selects the web activities.
        return runBlocking {
            myAccountFlag.fetchMyAccountFeatureFlag()
        }
    }
}
