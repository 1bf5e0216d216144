/*
 * Wraps a response whose Gson-read data field stays untyped as Any, alongside success and message.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

class SavingsOne(
    @SerializedName("data")
    override val value: Any,
    override val success: Boolean,
    override val message: String
) : GlobalData<Any>
