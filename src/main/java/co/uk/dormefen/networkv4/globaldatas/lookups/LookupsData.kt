/*
 * Holds the county, trust and user type lists; Gson reads userType from the JSON key "usertype".
 */
package co.uk.dormefen.networkv4.globaldatas.lookups

import com.google.gson.annotations.SerializedName

data class LookupsData(
        val county: List<LookupsCounty>,
        val trust: List<Trust>,
        @SerializedName("usertype")
        val userType: List<UserType>
)
