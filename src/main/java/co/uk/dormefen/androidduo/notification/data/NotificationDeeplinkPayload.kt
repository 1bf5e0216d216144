/*
 * Deep-link target: a section name plus optional string parameters.
 */
package co.uk.dormefen.androidduo.notification.data

data class NotificationDeeplinkPayload(
    val parameters: Map<String, String>?,
    val section: String
)
