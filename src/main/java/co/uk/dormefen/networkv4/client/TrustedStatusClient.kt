/*
 * Fetches the card purchase TrustedStatus for a uid through a single GET call.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.status.TrustedStatus
import retrofit2.http.GET
import retrofit2.http.Query

interface TrustedStatusClient {

    @GET(TRUSTED_STATUS_URI)
    fun getTrustedStatus(@Query("uid") uid: String):
            MyCall<TrustedStatus>

    /**
     * Private, so the path is visible only inside this interface.
     */
    companion object {
        private const val TRUSTED_STATUS_URI = "card/purchase/status.php"
    }
}
