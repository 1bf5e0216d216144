/*
 * Wraps a response whose data field is typed only as Any, alongside the success flag and message.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

class SavingsOne(
        @SerializedName("data") override val value: Any,
        override val success: Boolean,
        override val message: String
) : GlobalData<Any>
