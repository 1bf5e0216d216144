/*
 * Declares one parameterless Retrofit GET for promotions, and parses its response into the
 * HomePage model.
 */
package co.uk.dormefen.androidduo.client

import co.uk.dormefen.androidduo.client.factory.ResponseHandlingAdapter
import co.uk.dormefen.androidduo.globaldatas.homepage.HomePage

import retrofit2.http.GET

interface PromosClient {
    @GET("offer/promos_new.php")
    fun getPromos(): ResponseHandlingAdapter.MyCall<HomePage>
}
