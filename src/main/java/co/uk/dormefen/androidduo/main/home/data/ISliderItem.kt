/*
 * Holds the company, offer and image sources for one slider entry. getImageUrl prefers the s3
 * image, then the plain image, and only when that is empty falls back to the logo, again
 * preferring the s3 logo.
 */
package co.uk.dormefen.androidduo.main.home.data

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class ISliderItem(
    val companyName: FilteredString,
    val compId: Id,
    val offerId: Id,
    val offerName: FilteredString,
    private val image: String,
    val logos: String,
    val s3logos: String?,
    val s3image: String?
) : ImageFallbackAwareItem {
    private fun getImage() = if (!s3image.isNullOrEmpty()) s3image else image
    private fun getLogo() = if (!s3logos.isNullOrEmpty()) s3logos else logos

    /**
     * Example: s3image null and image "" give an empty getImage(), so the URL becomes s3logos if
     * it is non-empty, otherwise logos.
     */
    fun getImageUrl() = getImage().ifEmpty { getLogo() }

    override val s3Url get() = s3image

    override val fallbackUrl get() = image
}
