/*
 * Response envelope whose JSON "data" array Gson maps into value, beside the message and success
 * flag GlobalData requires.
 */
package co.uk.dormefen.networkv4.globaldatas.news

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class News(
        @SerializedName("data")
        override val value: List<NewsData>,
        override val message: String,
        override val success: Boolean
) : GlobalData<List<NewsData>>
