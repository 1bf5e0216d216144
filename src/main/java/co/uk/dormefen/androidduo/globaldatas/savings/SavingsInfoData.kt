/*
 * Holds one company's id, name and two logo URLs, read by Gson from short JSON keys.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.uiutils.ImageFallbackAwareItem

import com.google.gson.annotations.SerializedName

data class SavingsInfoData(
        @SerializedName("cid") val companyId: String,
        @SerializedName("companyname") val companyName: String,
        @SerializedName("logos") val logoSmall: String,
        @SerializedName("logo") val logoLarge: String
) : ImageFallbackAwareItem {

    /**
     * The logo key supplies the S3 URL, and the logos key supplies the fallback URL.
     */
    override fun getS3Url(): String = logoLarge

    override fun getFallbackUrl(): String = logoSmall
}
