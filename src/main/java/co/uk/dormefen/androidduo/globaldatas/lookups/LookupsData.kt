/*
 * Holds the county, trust and user type lists; the JSON key "usertype" fills userType.
 */
package co.uk.dormefen.androidduo.globaldatas.lookups

import com.google.gson.annotations.SerializedName

data class LookupsData(
    val county: List<County>,
    val trust: List<Trust>,
    @SerializedName("usertype") val userType: List<UserType>
)
