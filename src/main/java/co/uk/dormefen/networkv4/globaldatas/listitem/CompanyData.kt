/*
 * Carries one company record as parsed by Gson, with the JSON key companyname bound to
 * companyName, and turns it into the generic ListItemData row through ListItemDataMappable.
 */
package co.uk.dormefen.networkv4.globaldatas.listitem

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id
import com.google.gson.annotations.SerializedName

data class CompanyData(
    val cid: Id,
    @SerializedName("companyname") val companyName: FilteredString,
    val logos: String,
    val s3logos: String?
) : ImageFallbackAwareItem, ListItemDataMappable {
    override val s3Url get() = s3logos
    override val fallbackUrl get() = logos

    /**
     * Both imageUrl and absoluteLogo take the logos string, while s3logos passes through as is and
     * may be null.
     */
    override fun toListItemData(): ListItemData {
        return ListItemData(
            id = cid.asString,
            name = companyName.asString,
            imageUrl = fallbackUrl,
            s3logos = s3Url,
            absoluteLogo = fallbackUrl
        )
    }
}
