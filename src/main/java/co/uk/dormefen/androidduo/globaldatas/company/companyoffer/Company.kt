/*
 * Holds a company response's CompanyData with its message and success flag, as a GlobalData.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyoffer

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * Gson fills value from the JSON "data" key; message and success keep their own names.
 */
data class Company(
    @SerializedName("data")
    override val value: CompanyData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CompanyData>
