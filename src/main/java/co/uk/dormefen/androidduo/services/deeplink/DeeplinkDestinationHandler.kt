package co.uk.dormefen.androidduo.services.deeplink

import co.uk.dormefen.androidduo.utils.StringUtils

/**
 * Read once, when this file's class initializes, not on each access.
 */
internal val NEWS_DESTINATION_PATH = StringUtils.getStringRes("NEWS_DESTINATION_PATH")
const val CONTACT_US = "contact_us_email"
const val PRIVACY_POLICY_DESTINATION_SECTION = "privacy_policy"
const val TERMS_AND_CONDITIONS_DESTINATION_SECTION = "terms_and_conditions"
const val COOKIES_POLICY_DESTINATION_SECTION = "cookies_policy"
