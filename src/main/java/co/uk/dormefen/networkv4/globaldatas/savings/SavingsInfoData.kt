/*
 * Company details read from the keys cid, companyname, logos and logo. As an
 * ImageFallbackAwareItem, it gives the large logo as s3Url and the small logo as fallbackUrl.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import com.google.gson.annotations.SerializedName

data class SavingsInfoData(
    @SerializedName("cid")
    val companyId: String,
    @SerializedName("companyname")
    val companyName: String,
    @SerializedName("logos")
    val logoSmall: String,
    @SerializedName("logo")
    val logoLarge: String
) : ImageFallbackAwareItem {
    override val s3Url: String
        get() = logoLarge
    override val fallbackUrl: String
        get() = logoSmall
}
