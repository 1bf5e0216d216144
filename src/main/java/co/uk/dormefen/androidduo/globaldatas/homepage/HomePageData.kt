/*
 * Holds the homepage payload, with the JSON "deal" array filling deals, alongside flexible and
 * groups.
 */
package co.uk.dormefen.androidduo.globaldatas.homepage

import com.google.gson.annotations.SerializedName

data class HomePageData(
    @SerializedName("deal")
    val deals: List<Deal>,
    val flexible: Flexible,
    val groups: List<Group>,
)
