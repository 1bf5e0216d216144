/*
 * Declares Retrofit endpoints with no fixed path: callers pass the URL on each call and get back
 * MyCall wrappers of GenericValueResponse.
 */
package co.uk.dormefen.androidduo.client.generic

import co.uk.dormefen.androidduo.data.GenericValueResponse
import co.uk.dormefen.networkv4.client.factory.MyCall
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface IGenericClient {
    @GET
    fun makeGetRequest(
        @Url url: String,
        @QueryMap query: Map<String, String>,
    ): MyCall<GenericValueResponse>

    /**
     * Fields are sent form-encoded in the request body, while the query map still goes on the URL.
     */
    @FormUrlEncoded
    @POST
    fun makePostRequest(
        @Url url: String,
        @FieldMap fields: Map<String, String>,
        @QueryMap query: Map<String, String>,
    ): MyCall<GenericValueResponse>
}
