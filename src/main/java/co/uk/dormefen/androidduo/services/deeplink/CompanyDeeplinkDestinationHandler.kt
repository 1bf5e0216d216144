/*
 * Turns a company deeplink into an intent, reading the company and offer ids from the cid and oid
 * query parameters. When the web experiment is on and the company is not in the experiment's
 * exclusion payload, it opens the web offer screen with both ids. Otherwise it opens the specific
 * offer if one is given, or the native company page. Every experiment check reads the same flag
 * name through the injected experiment service.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.main.companyoffer.CompanyOfferActivity
import co.uk.dormefen.androidduo.main.companyoffer.WebCompanyOfferActivity
import co.uk.dormefen.androidduo.search.services.generateNavigationIntentToOffer
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.androidduo.utils.StringUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CompanyDeeplinkDestinationHandler : KoinComponent {
    private val experimentService: IAmplitudeExpVariantService by inject()

    fun getCompanyIntentByAmplitudeExperiment(
        context: Context,
        uri: Uri,
        isWeb: Boolean = isWebCompanyEnabled(),
    ) = uri.getQueryParameter("cid").orEmpty().let { companyId ->
        uri.getQueryParameter("oid").orEmpty().let { offerId ->
            // The exclusion list is always consulted, even when web is off
            val companyNotExcluded = isCompanyNotExcluded(companyId)
            val isEligibleForWeb = isWeb && companyNotExcluded
            when (isEligibleForWeb) {
                true -> Intent(context, WebCompanyOfferActivity::class.java).apply {
                    putExtra("cid", companyId)
                    putExtra("oid", offerId)
                }

                // An empty oid or oid=0 counts as no offer, so a link with only cid=42 opens the
                // company page for 42.
                false -> if (offerId.isNotEmpty() && offerId != "0") {
                    generateNavigationIntentToOffer(offerId, companyId, context)
                } else {
                    Intent(context, CompanyOfferActivity::class.java).apply {
                        // The native page reads the id under companyId, not the cid key the web
                        // screen uses.
                        putExtra("companyId", companyId)
                    }
                }
            }
        }
    }

    /**
     * Web counts as enabled if the flag is in its treatment variant or simply enabled.
     */
    private fun isWebCompanyEnabled() = experimentService.isTreatmentVariant(
        StringUtils.getStringRes(COMPANY_EXPERIMENT_FEATURE_FLAG),
    ) || experimentService.isEnabled(
        StringUtils.getStringRes(COMPANY_EXPERIMENT_FEATURE_FLAG),
    )

    /**
     * A missing payload or id list gives an empty list, so no company is excluded.
     */
    private fun isCompanyNotExcluded(companyId: String) = !experimentService.getFlagVariantPayload(
        StringUtils.getStringRes(COMPANY_EXPERIMENT_FEATURE_FLAG),
        ExclusionCompanyIds::class.java,
    )?.ids.orEmpty().contains(companyId)
}
