/*
 * Holds one company from the list response and turns it into a ListItemData row, with the S3 logo
 * as its primary image and the plain logo as fallback.
 */
package co.uk.dormefen.androidduo.globaldatas.listitem

import co.uk.dormefen.androidduo.main.listitems.model.ListItemData
import co.uk.dormefen.androidduo.main.listitems.model.ListItemDataMappable
import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class CompanyListData (
    val cid: Id,
    @SerializedName("companyname")
    val companyName: FilteredString,
    val logos: String,
    val s3logos: String,
) : ImageFallbackAwareItem, ListItemDataMappable {
    /**
     * The S3 logo is the primary image, and logos is the fallback.
     */
    override val s3Url: String
        get() = s3logos
    override val fallbackUrl: String
        get() = logos

    /**
     * Converts cid and companyName to their string forms; logoM and logos both get the plain logo,
     * and s3logos gets the S3 one.
     */
    override fun toListItemData(): ListItemData {
        return ListItemData(
            companyId = cid.asString,
            name = companyName.asString,
            logoM = fallbackUrl,
            s3logos = s3Url,
            logos = fallbackUrl,
        )
    }

}
