/*
 * Single offer from CompanyData, built by Gson with lowercase JSON keys mapped through
 * SerializedName; it is Serializable and supplies its S3 and absolute image URLs as its image
 * fallback pair.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyoffer

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * companyId is the only var, so it alone can change after construction.
 */
data class Offer(

    val button: String,

    val code: String,

    val desc: FilteredString,

    val expires: String,

    val id: Id,

    val vault: Int,

    @SerializedName("imageoffer")
    val imageOffer: String,

    val name: FilteredString,

    @SerializedName("openmethod")
    val openMethod: Int,

    @SerializedName("reqcard")
    val reqCard: Int,

    val terms: FilteredString,

    @SerializedName("typeid")
    val typeId: Id,

    var companyId: Int,

    @SerializedName("cardaction")
    val cardAction: Int,

    val s3imageoffer: String? = "",

    val absoluteimageoffer: String = ""

) : Serializable, ImageFallbackAwareItem {

    /**
     * Returned as it is, so it may be null.
     */
    override val s3Url: String?
        get() = s3imageoffer

    override val fallbackUrl: String
        get() = absoluteimageoffer
}
