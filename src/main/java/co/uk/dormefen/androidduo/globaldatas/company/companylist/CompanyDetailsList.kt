/*
 * Wraps a Gson-parsed response whose JSON "data" array becomes value, a list of
 * CompanyDetailsListData, together with message and success.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companylist

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class CompanyDetailsList(
    @SerializedName("data")
    override val value: List<CompanyDetailsListData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<CompanyDetailsListData>>
