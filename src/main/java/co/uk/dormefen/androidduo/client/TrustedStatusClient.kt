package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.card.status.TrustedStatus
import co.uk.dormefen.androidduo.services.userId

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * interface TrustedStatusClient() : it is for communicating with backend and get the trusted card status for the given user id.
 *
 */
interface TrustedStatusClient {

    /**
     * The default is read from userId each time the method is called. If it is null, Retrofit
     * drops the uid parameter.
     */
    @GET(TRUSTED_STATUS_URI)
    fun getTrustedStatus(
            @Query("uid") uid: String? = userId
    ): ResponseHandlingAdapter.MyCall<TrustedStatus>

    companion object {
        private const val TRUSTED_STATUS_URI = "card/purchase/status.php"
    }
}
