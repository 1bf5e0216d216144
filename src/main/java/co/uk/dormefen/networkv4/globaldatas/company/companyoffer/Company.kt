/*
 * Gson envelope for a company response: the payload plus a message and success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyoffer

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "data" fills value.
 */
data class Company(

        @SerializedName("data")
        override val value: CompanyData,

        override val message: String,
        override val success: Boolean

) : GlobalData<CompanyData>
