/*
 * Declares one GET that fetches CompanyInfo for a company id.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.company.companyinfo.CompanyInfo

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * CompanyClient has a constant with the same name and a different path; both are file-private, so
 * they do not clash.
 */
private const val COMPANY_URI_GET = "user/company/info.php"

internal interface CompanyInfoClient {
    @GET(COMPANY_URI_GET)
    fun getCompanyInfo(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyInfo>
}
