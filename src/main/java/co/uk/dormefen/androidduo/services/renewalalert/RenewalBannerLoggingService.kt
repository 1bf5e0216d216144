package co.uk.dormefen.androidduo.services.renewalalert

import co.uk.dormefen.networkv4.client.RenewalBannerClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Two page names, then click locations, used as logging string values.
 */
const val HOME_PAGE = "home"
const val NOTIFICATION_PAGE = "notif"
const val BANNER_CLICK_LOCATION = "banner"
const val TOP_CLICK_LOCATION = "top"
const val BOTTOM_CLICK_LOCATION = "bottom"
const val SKIP_CLICK_LOCATION = "skip"
const val FULL_PAGE = "full"

/**
 * Sends each tap on a renewal banner (banner type, page, expiry stage, click location) to the
 * renewal-interaction logging endpoint; the answer carries no body and is not read.
 */
class RenewalBannerLoggingService : KoinComponent {
    private val renewalBannerClient: RenewalBannerClient by inject()

    fun logRenewalInteraction(type: String, page: String, stage: String, clickLocation: String) {
        renewalBannerClient.loggingRenewalInteraction(type, page, stage, clickLocation)
            .enqueue(object : Callback<Void> {
                override fun onResponse(call: Call<Void>, response: Response<Void>) = Unit

                override fun onFailure(call: Call<Void>, t: Throwable) = Unit
            })
    }
}
