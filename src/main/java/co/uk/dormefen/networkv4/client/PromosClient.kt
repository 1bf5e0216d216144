/*
 * Declares the single GET that fetches the home page promotions.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.homepage.HomePage
import retrofit2.http.GET

const val OFFERS_PROMOS_ENDPOINT_URL = "offer/promos_new.php"

interface PromosClient {

    @GET(OFFERS_PROMOS_ENDPOINT_URL)
    fun getPromos(): MyCall<HomePage>
}
