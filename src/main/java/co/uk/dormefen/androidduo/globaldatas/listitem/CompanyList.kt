/*
 * Wraps a company list response, mapping the JSON "data" array to value under GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.listitem

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CompanyList(
    @SerializedName("data")
    override val value: List<CompanyListData>,
    override val message: String,
    override val success: Boolean,
) : GlobalData<List<CompanyListData>> {
    companion object {
        /**
         * One shared empty instance with no companies, a blank message and success false.
         */
        val defaultValue = CompanyList(
            value = emptyList(),
            message = "",
            success = false
        )
    }
}
