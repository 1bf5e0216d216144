/*
 * Gson model that reads company ids from the exclude_cids field.
 */
package co.uk.dormefen.androidduo.services.deeplink

import com.google.gson.annotations.SerializedName

data class ExclusionCompanyIds(
    @SerializedName("exclude_cids")
    val ids: List<String>
)
