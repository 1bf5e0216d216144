package co.uk.dormefen.androidduo.login

/**
 * Public so other files can share this key; ERROR_MSG stays private here.
 */
const val BLOG_FLAG = "blog_details"
private const val ERROR_MSG = "error_alert_message_3"
