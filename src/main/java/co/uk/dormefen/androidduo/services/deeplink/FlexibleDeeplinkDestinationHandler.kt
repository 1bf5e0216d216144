/*
 * Turns a flexible-menu deeplink into an Intent for either the web or the native menu screen,
 * chosen by one experiment key. The key counts as on if it is a treatment variant or simply
 * enabled. Both branches copy the Uri's "id" query parameter, which is null when absent, but under
 * different extra keys, so each screen reads its own key.
 */
package co.uk.dormefen.androidduo.services.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import co.uk.dormefen.androidduo.main.flexible.FlexibleActivity
import co.uk.dormefen.androidduo.main.flexible.WebFlexibleActivity
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/*
 * Deeplink destination handler for flexible menu.
 */
class FlexibleDeeplinkDestinationHandler : KoinComponent {
    private val experimentService: IAmplitudeExpVariantService by inject()
    companion object {
        private const val FLEXIBLE_FEATURE_FLAG = "modern-flexi-menu-hybrid"
    }

    fun getFlexibleDeeplinkIntent(context: Context, uri: Uri): Intent {
        // Web or native flexible menu, chosen by feature flag
        return if (isWebFlexibleEnabled()) {
            Intent(context, WebFlexibleActivity::class.java).apply {
                putExtra("id", uri.getQueryParameter("id"))
            }
        } else {
            Intent(context, FlexibleActivity::class.java).apply {
                putExtra("BUNDLE_FLEXIBLE_ID", uri.getQueryParameter("id"))
            }
        }
    }

    /**
     * Either check alone is enough to select the web screen.
     */
    private fun isWebFlexibleEnabled(): Boolean = experimentService.isTreatmentVariant(FLEXIBLE_FEATURE_FLAG) || experimentService.isEnabled(FLEXIBLE_FEATURE_FLAG)
}
