/*
 * A response whose JSON "data" array maps to a list of saving entries, with a success flag and
 * message under GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class SavingsListing(
    @SerializedName("data")
    override val value: List<SavingsListingData>,
    override val success: Boolean,
    override val message: String
) : GlobalData<List<SavingsListingData>>
