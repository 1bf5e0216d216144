/*
 * Wraps a Gson-parsed response: the JSON "data" object becomes value as CompanyInfoData, alongside
 * the message text and success flag.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyinfo

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CompanyInfo(
    @SerializedName("data")
    override val value: CompanyInfoData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CompanyInfoData>
