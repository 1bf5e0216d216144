/*
 * Offer type record that implements IRepoEntity; Gson maps the JSON key vcard onto the vCard
 * property.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

class OfferType (
    val color: String,
    val hide: Boolean,
    val icon: String,
    val id: Id,
    val name: FilteredString,
    @SerializedName("vcard")
    val vCard: Boolean
):IRepoEntity {
}
