/*
 * One ID requirement shown with an image, where the same image string serves as both the primary
 * and the fallback URL.
 */
package co.uk.dormefen.networkv4.globaldatas.card.status

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem

data class CardStatusIdRequired(
    val image: String,
    val requirement: String,
    val title: String
): ImageFallbackAwareItem {
    override val s3Url: String
        get() = image
    override val fallbackUrl: String
        get() = image
}
