package co.uk.dormefen.networkv4.globaldatas.company.companylist

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * The CompanyDetailsList returns information about companies and offers available to the user.
 *
 * @property value The data of the list.
 * @property message A message associated with the response.
 * @property success Whether or not the response was successfully received.
 */
data class CompanyDetailsList(
    @SerializedName("data")
    override val value: List<CompanyDetailsListData>,
    override val message: String,
    override val success: Boolean
) : GlobalData<List<CompanyDetailsListData>>
