/*
 * Holds the login response as Gson reads it from JSON. Each @SerializedName maps a JSON key onto a
 * differently named Kotlin property, and the nested types list, Version and CardData are filled
 * the same way.
 */
package co.uk.dormefen.networkv4.globaldatas.login

import co.uk.dormefen.networkv4.utils.DateReadable
import co.uk.dormefen.networkv4.utils.DateTime
import co.uk.dormefen.networkv4.utils.Id

import com.google.gson.annotations.SerializedName

/**
 * The "2fa" key needs its annotation because a Kotlin name cannot start with a digit. Gson fills
 * fields by reflection, so a key missing from the JSON can leave even a non-null property null.
 */
data class LoginData(
		@SerializedName("cardprefix")
		val cardPrefix: String,
		val county: Int,
		val directory: Boolean,
		val dob: String?,
		@SerializedName("fname")
		val fName: String,
		val icard: Boolean,
		val id: Id,
		@SerializedName("lname")
		val lName: String,
		val maintenance: Int,
		@SerializedName("pcard")
		val pCard: Boolean,
		@SerializedName("refreshemail")
		val refreshEmail: Int,
		val service: String?,
		@SerializedName("typecolor")
		val typeColor: String,
		val types: List<Type>,
		val version: Version,
		@SerializedName("2fa")
		val twoFA: Boolean,
		@SerializedName("cardid")
		val cardId: Id?,
		@SerializedName("expiresiso")
		val expiresIso: DateTime?,
		@SerializedName("vcard")
		val vCard: Boolean,
		@SerializedName("servicemessage")
		val serviceMessage: String?,
		val expires: DateReadable?,
		@SerializedName("carddata")
		val cardData: CardData? = null,
		val gender: String?,
		val mobile: String?,
		@SerializedName("spareemail")
		val secondaryEmail: String?,
		val uuid: String?,
)
