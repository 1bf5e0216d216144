/*
 * Declares one suspend call that returns a paged company list, plus two MyCall lookups for
 * followed and hidden companies. Only the paged call takes a service value.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.company.companylist.CompanyDetailsList
import co.uk.dormefen.networkv4.globaldatas.listitem.CompanyList
import retrofit2.http.GET
import retrofit2.http.Query

private const val COMPANY_LIST_URI_GET = "offer/companies.php"
private const val COMPANY_LIST_FOLLOWING_URI_GET = "user/company/following.php"
private const val COMPANY_LIST_HIDDEN_URI_GET = "user/company/hidden.php"

interface CompanyListClient {

    /**
     * The defaults ask for page 1 with a page size of 10000, so a single call with defaults
     * requests up to 10000 companies at once.
     */
    @GET(COMPANY_LIST_URI_GET)
    suspend fun getAllCompanies(
        @Query(SERVICE) service: String,
        @Query(PAGE_NO) page: Int = 1,
        @Query(PAGE_SIZE) pageSize: Int = 10000
    ): CompanyDetailsList

    @GET(COMPANY_LIST_FOLLOWING_URI_GET)
    fun getSubscribedCompanies(): MyCall<CompanyList>

    @GET(COMPANY_LIST_HIDDEN_URI_GET)
    fun getHiddenCompanies(): MyCall<CompanyList>
}
