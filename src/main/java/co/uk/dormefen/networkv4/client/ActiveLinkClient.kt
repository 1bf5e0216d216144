/*
 * Declares a single Retrofit GET to the card approval email endpoint, sending the user id as the
 * uid query value.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import retrofit2.http.GET
import retrofit2.http.Query

interface ActiveLinkClient {

    @GET(ACTIVE_LINK_URI)
    fun call(@Query(USER_ID) uid: String): MyCall<ActiveLinkData>

    companion object {
        private const val ACTIVE_LINK_URI = "card/approval/email.php"
    }
}
