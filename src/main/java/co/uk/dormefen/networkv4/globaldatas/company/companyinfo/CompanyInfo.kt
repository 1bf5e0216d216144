package co.uk.dormefen.networkv4.globaldatas.company.companyinfo

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * The CompanyInfo returns the information on a company.
 *
 * @property value The following and hiding state of the company.
 * @property message A message associated with the response.
 * @property success Whether or not the response was successfully received.
 */
data class CompanyInfo(
    @SerializedName("data")
    override val value: CompanyInfoData,
    override val message: String,
    override val success: Boolean
) : GlobalData<CompanyInfoData>
