/*
 * Declares the single GET that fetches the shared lookup data as MyCall<Lookups>.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.lookups.Lookups
import retrofit2.http.GET

const val LOOKUPS_URI = "core/lookups.php"

interface LookupsClient {

    @GET(LOOKUPS_URI)
    fun getLookups(): MyCall<Lookups>

}
