/*
 * Gson-parsed card-on-file reply whose content sits under the "_embedded" key.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

data class CardOnFileResponse(
	@SerializedName("_embedded")
	val embedded: WorldPayEmbedded
)
