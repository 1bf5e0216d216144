/*
 * Declares two GETs that hide or unhide a company, each sending only the company id and returning
 * CompanyHide.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.company.companyhide.CompanyHide

import retrofit2.http.GET
import retrofit2.http.Query

private const val COMPANY_HIDE_URI_GET = "user/company/hide.php"

private const val COMPANY_UNHIDE_URI_GET = "user/company/unhide.php"

internal interface CompanyHideClient {
    /**
     * No user id parameter is sent, unlike the bookmark calls.
     */
    @GET(COMPANY_HIDE_URI_GET)
    fun hide(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyHide>

    @GET(COMPANY_UNHIDE_URI_GET)
    fun unhide(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<CompanyHide>
}
