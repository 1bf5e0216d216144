/*
 * Response that carries only links, which Gson reads from the JSON "_links" field.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class WorldPayLinksResponse(
    @SerializedName("_links")
    override val links: Map<String, Any>
) : WorldPayLinksAware
