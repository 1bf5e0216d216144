/*
 * Models a company-list response: Gson fills value from the JSON data array, next to message and
 * success, to fit GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.listitem

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class CompanyList(
    @SerializedName("data")
    override val value: List<CompanyData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<CompanyData>> {
    companion object {
        /**
         * Placeholder holding no companies, an empty message and success false.
         */
        val defaultValue = CompanyList(
            emptyList(),
            "",
            false
        )
    }
}
