/*
 * Declares one form-encoded POST that asks for local service results near a coordinate for a given
 * user id.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.localservice.LocalServiceResult
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

private const val OFFER_LOCATION_API = "offer/locations.php"

interface LocalServicesClient {

    /**
     * Latitude, longitude and uid are all sent as string form fields, so the caller formats the
     * coordinates.
     */
    @FormUrlEncoded
    @POST(OFFER_LOCATION_API)
    fun getLocationResults(@Field("lat") lat: String,
                           @Field("lon") lon: String,
                           @Field("uid") uid: String): MyCall<LocalServiceResult>
}
