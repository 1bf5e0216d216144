/*
 * Declares one Retrofit GET with no parameters that fetches address lookup data as a MyCall of
 * AddressLookup.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.client.factory.MyCall
import co.uk.dormefen.networkv4.globaldatas.card.address.AddressLookup
import retrofit2.http.GET

const val ADDRESS_LOOKUPS_URI = "card/addressLookup.php"

interface AddressLookupClient {
    @GET(ADDRESS_LOOKUPS_URI)
    fun getAddressLookups(): MyCall<AddressLookup>
}
