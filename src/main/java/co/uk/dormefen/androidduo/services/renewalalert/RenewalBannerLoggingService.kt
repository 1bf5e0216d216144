package co.uk.dormefen.androidduo.services.renewalalert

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
