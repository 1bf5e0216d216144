/*
 * Declares one GET that fetches CompanyInfo by company id. Its file-private COMPANY_URI_GET shares
 * a name with CompanyClient's constant but holds a different path.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.company.companyinfo.CompanyInfo
import retrofit2.http.GET
import retrofit2.http.Query

private const val COMPANY_URI_GET = "user/company/info.php"

interface CompanyInfoClient {

    @GET(COMPANY_URI_GET)
    fun getCompanyInfo(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyInfo>
}
