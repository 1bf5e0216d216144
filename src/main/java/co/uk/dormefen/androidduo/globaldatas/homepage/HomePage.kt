/*
 * Wraps the homepage response: the JSON "data" object becomes value, next to the message and
 * success flag that GlobalData requires.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class HomePage(
    @SerializedName("data")
    override val value: HomePageData,
    override val message: String,
    override val success: Boolean,
) : GlobalData<HomePageData>
