/*
 * Wraps an address lookup response, where Gson maps the JSON field "data" onto value next to
 * success and message.
 */
package co.uk.dormefen.networkv4.globaldatas.card.address

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class AddressLookup (
    @SerializedName("data")
    override val value: AddressLookupData,
    override val success: Boolean,
    override val message: String
) : GlobalData<AddressLookupData>
