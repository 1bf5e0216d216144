/*
 * Company payload holding its offers, which exposes its logo URLs through ImageFallbackAwareItem.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyoffer

import co.uk.dormefen.networkv4.uiutils.ImageFallbackAwareItem
import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class CompanyData (

    val id: Id?,

    @SerializedName("legalurl")
    val legalUrl: String,

    val logos: String?,

    val name: FilteredString?,

    val offers: List<Offer>,

    val summary: FilteredString,

    val s3logos: String? = ""

) : ImageFallbackAwareItem {

    /**
     * Passed through unchanged, so a null s3logos gives a null s3Url.
     */
    override val s3Url: String?
        get() = s3logos

    /**
     * A null logos becomes an empty string, so fallbackUrl is never null.
     */
    override val fallbackUrl: String
        get() = logos ?: ""
}
