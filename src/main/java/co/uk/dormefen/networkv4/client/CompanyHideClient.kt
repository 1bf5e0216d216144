/*
 * Declares paired GET calls to the hide and unhide endpoints. Each sends only the company id as
 * cid and returns a CompanyHide; neither call passes a user id.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.company.companyhide.CompanyHide
import retrofit2.http.GET
import retrofit2.http.Query

private const val COMPANY_HIDE_URI_GET = "user/company/hide.php"
private const val COMPANY_UNHIDE_URI_GET = "user/company/unhide.php"

interface CompanyHideClient {

    @GET(COMPANY_HIDE_URI_GET)
    fun hide(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyHide>

    @GET(COMPANY_UNHIDE_URI_GET)
    fun unhide(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyHide>
}
