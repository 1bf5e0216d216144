/*
 * Wraps a list of company info entries, read by Gson from the JSON data field, plus message and
 * success.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class SavingsInfo(
        @SerializedName("data") override val value: List<SavingsInfoData>,
        override val message: String,
        override val success: Boolean
) : GlobalData<List<SavingsInfoData>>
