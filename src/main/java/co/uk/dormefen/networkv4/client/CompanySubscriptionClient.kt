/*
 * Declares follow and unfollow GET calls for a company, each sending only the cid query and
 * returning a Subscription.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.company.companysubscription.Subscription
import retrofit2.http.GET
import retrofit2.http.Query

private const val COMPANY__SUBSCRIBE_URI_GET = "user/company/follow.php"
private const val COMPANY__UNSUBSCRIBE_URI_GET = "user/company/unfollow.php"

interface CompanySubscriptionClient {

    /**
     * subscribe maps to the follow endpoint and unsubscribe to unfollow, so these method names
     * differ from the server paths.
     */
    @GET(COMPANY__SUBSCRIBE_URI_GET)
    fun subscribe(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<Subscription>

    @GET(COMPANY__UNSUBSCRIBE_URI_GET)
    fun unsubscribe(@Query(CLIENT_COMPANY_ID) companyId: String): MyCall<Subscription>
}
