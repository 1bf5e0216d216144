/*
 * Describes one entry of the types list in LoginData. Gson reads the vcard key into vCard and the
 * other fields by property name.
 */
package co.uk.dormefen.networkv4.globaldatas.login

import co.uk.dormefen.networkv4.utils.FilteredString
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

data class Type(
		val color: String,
		val hide: Boolean,
		val id: Id,
		val name: FilteredString,
		@SerializedName("vcard")
		val vCard: Boolean,
)
