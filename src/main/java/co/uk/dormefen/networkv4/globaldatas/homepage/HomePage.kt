package co.uk.dormefen.networkv4.globaldatas.homepage

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * The global data request output for the homepage.
 *
 * @property value is the [HomePageData]
 */
data class HomePage(
    @SerializedName("data")
    override val value: HomePageData,
    override val message: String,
    override val success: Boolean
) : GlobalData<HomePageData>
