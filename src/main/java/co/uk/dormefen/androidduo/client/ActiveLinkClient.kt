/*
 * Retrofit declaration of a single GET that fetches ActiveLinkData for a user, wrapped in the
 * app's MyCall type.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter.MyCall
import co.uk.dormefen.androidduo.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.androidduo.services.userId

import retrofit2.http.GET
import retrofit2.http.Query

internal interface ActiveLinkClient {
    /**
     * The uid default comes from the services userId property and is evaluated on each call, so
     * callers may pass another id instead.
     */
    @GET(ACTIVE_LINK_URI)
    fun call(@Query(USER_ID) uid: String = userId): MyCall<ActiveLinkData>

    /**
     * The private companion keeps the path constant visible only inside this interface.
     */
    private companion object {
        const val ACTIVE_LINK_URI: String = "card/approval/email.php"
    }
}
