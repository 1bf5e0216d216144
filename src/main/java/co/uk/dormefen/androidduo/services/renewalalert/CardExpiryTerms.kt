/*
 * Lists the card-expiry and renewal stages a banner can show for. For each stage it gives whether
 * a full-screen view is allowed, the analytics events for the home and notification banners, and
 * two string labels.
 */
package co.uk.dormefen.androidduo.services.renewalalert

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent

/**
 * Arguments are positional, so each entry must list them in this order: canShowFullScreen,
 * homeEvent, notificationEvent, stage, type. Swapping the two event arguments would still compile.
 */
enum class CardExpiryTerms(
    val canShowFullScreen: Boolean,
    val homeEvent: AnalyticsEvent,
    val notificationEvent: AnalyticsEvent,
    val stage: String,
    val type: String,
) {
    THIRTY_DAYS(
        false,
        AnalyticsEvent.RenewalBannerHomeNotStartUpTo30D,
        AnalyticsEvent.RenewalBannerNotificationNotStartUpTo30D,
        "30",
        "expired",
    ),
    FIFTEEN_DAYS(
        false,
        AnalyticsEvent.RenewalBannerHomeNotStartUpTo15D,
        AnalyticsEvent.RenewalBannerNotificationNotStartUpTo15D,
        "15",
        "expired",
    ),
    SEVEN_DAYS(
        false,
        AnalyticsEvent.RenewalBannerHomeNotStartUpTo7D,
        AnalyticsEvent.RenewalBannerNotificationNotStartUpTo7D,
        "7",
        "expired",
    ),
    ONE_DAY(
        true,
        AnalyticsEvent.RenewalBannerHomeNotStartUpTo1D,
        AnalyticsEvent.RenewalBannerNotificationNotStartUpTo1D,
        "1",
        "expired",
    ),
    /**
     * Stage is not unique here: EXPIRED and both EXPIRED_*_LEFT entries give "expired", so stage
     * alone cannot tell them apart, but their events and the constant itself can.
     */
    EXPIRED(
        true,
        AnalyticsEvent.RenewalBannerHomeNotStartExpired,
        AnalyticsEvent.RenewalBannerNotificationNotStartExpired,
        "expired",
        "expired",
    ),
    EXPIRED_THIRTY_DAYS_LEFT(
        true,
        AnalyticsEvent.RenewalBannerHomeDeleteUpTo30D,
        AnalyticsEvent.RenewalBannerNotificationDeleteUpTo30D,
        "expired",
        "expired",
    ),
    EXPIRED_ONE_DAY_LEFT(
        true,
        AnalyticsEvent.RenewalBannerHomeDeleteUpTo1D,
        AnalyticsEvent.RenewalBannerNotificationDeleteUpTo1D,
        "expired",
        "expired",
    ),
    /**
     * VALID logs RenewalBannerValid for both pages and, like the expiry entries above, carries
     * type "expired".
     */
    VALID(
        false,
        AnalyticsEvent.RenewalBannerValid,
        AnalyticsEvent.RenewalBannerValid,
        "valid",
        "expired",
    ),
    /**
     * In the renewal entries the constant name gives the starting day, while stage and events give
     * the upper bound. For example, RENEW_START_1_DAY has stage "14" with UpTo14D events, and
     * RENEW_START_15_DAYS has "23" with UpTo23D.
     */
    RENEW_START_1_DAY(
        false,
        AnalyticsEvent.RenewalBannerHomeStartedUpTo14D,
        AnalyticsEvent.RenewalBannerNotificationStartedUpTo14D,
        "14",
        "renewal",
    ),
    RENEW_START_15_DAYS(
        false,
        AnalyticsEvent.RenewalBannerHomeStartedUpTo23D,
        AnalyticsEvent.RenewalBannerNotificationStartedUpTo23D,
        "23",
        "renewal",
    ),
    RENEW_START_24_DAYS(
        false,
        AnalyticsEvent.RenewalBannerHomeStartedUpTo31D,
        AnalyticsEvent.RenewalBannerNotificationStartedUpTo31D,
        "31",
        "renewal",
    ),
    /**
     * From here on full-screen is allowed, and both entries share stage "late"; only their Over31D
     * and Over335D events tell them apart.
     */
    RENEW_START_32_DAYS(
        true,
        AnalyticsEvent.RenewalBannerHomeStartedOver31D,
        AnalyticsEvent.RenewalBannerNotificationStartedOver31D,
        "late",
        "renewal",
    ),
    RENEW_START_11_MONTHS(
        true,
        AnalyticsEvent.RenewalBannerHomeStartedOver335D,
        AnalyticsEvent.RenewalBannerNotificationStartedOver335D,
        "late",
        "renewal",
    );
}
