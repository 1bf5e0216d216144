/*
 * Gson reads a company hide response into this GlobalData, with the JSON data object filling value
 * beside message and success.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyhide

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CompanyHide(
    @SerializedName("data")
    override val value: CompanyHideData,
    override val message: String,
    override val success: Boolean
): GlobalData<CompanyHideData>
