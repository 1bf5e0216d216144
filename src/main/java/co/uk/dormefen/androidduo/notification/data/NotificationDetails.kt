/*
 * Notification text plus an optional image; both image URL properties return that image, or empty
 * when it is null.
 */
package co.uk.dormefen.androidduo.notification.data

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem

data class NotificationDetails(
    val title: String,
    val message: String,
    val image: String?,
) : ImageFallbackAwareItem {
    override val s3Url: String get() = image.orEmpty()
    override val fallbackUrl: String get() = image.orEmpty()
}
