/*
 * Wraps a news response, with Gson mapping the JSON "data" array into value beside message and
 * success.
 */
package co.uk.dormefen.androidduo.globaldatas.news

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class News(
    @SerializedName("data")
    override val value: List<NewsData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<NewsData>>
