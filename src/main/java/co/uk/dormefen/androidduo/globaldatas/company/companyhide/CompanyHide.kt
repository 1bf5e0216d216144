/*
 * Holds a Gson-parsed response whose JSON "data" object fills value as CompanyHideData, beside
 * message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyhide

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CompanyHide(
    @SerializedName("data")
    override val value: CompanyHideData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CompanyHideData>
