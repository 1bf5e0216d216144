package co.uk.dormefen.networkv4.globaldatas.homepage

import com.google.gson.annotations.SerializedName

/**
 * The data for the homepage of the app.
 *
 * @property deals is a list of deals
 * @property groups is a list of [Group]s
 */
data class HomePageData(
    @SerializedName("deal")
    val deals: List<Deal>,
    val flexible: Flexible,
    val groups: List<Group>
)
