/*
 * Describes a lighter entry with a single image, a hide flag, a title and an Id, and returns that
 * image for both ImageFallbackAwareItem URLs.
 */
package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

data class FlexibleDataHome(
    val hide: Boolean,
    val image: String,
    val title: FilteredString,
    val id: Id
) : ImageFallbackAwareItem {
    override val s3Url: String get() {
        return image
    }

    override val fallbackUrl: String get() {
        return image
    }
}
