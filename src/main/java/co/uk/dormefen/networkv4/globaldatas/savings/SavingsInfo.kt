package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

/**
 * response holding the company details and logos for a list of companies
 */
data class SavingsInfo(
    @SerializedName("data")
    override val value: List<SavingsInfoData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<SavingsInfoData>>
