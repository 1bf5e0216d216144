/*
 * Pairs a banner's home-page analytics event with its notification one.
 */
package co.uk.dormefen.androidduo.services.renewalalert

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent

data class BannerEvents(
    val homeEvent: AnalyticsEvent,
    val notificationEvent: AnalyticsEvent
)
