/*
 * Keeps only the _links object of a settle response, with untyped values.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class SettleResponse(
    @SerializedName("_links") val links: Map<String, Any>
)
