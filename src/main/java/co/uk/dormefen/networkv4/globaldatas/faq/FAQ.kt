/*
 * Wraps an FAQ response: Gson reads the JSON "data" array into a list of FAQData, exposed as value
 * through GlobalData.
 */
package co.uk.dormefen.networkv4.globaldatas.faq

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class FAQ(
        @SerializedName("data") override val value: List<FAQData>,
        override val message: String,
        override val success: Boolean
): GlobalData<List<FAQData>>
