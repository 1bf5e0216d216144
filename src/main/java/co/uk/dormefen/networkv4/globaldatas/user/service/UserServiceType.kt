/*
 * Wraps a response whose "data" field Gson maps to UserServiceTypeData, together with the message
 * and success flag.
 */
package co.uk.dormefen.networkv4.globaldatas.user.service

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class UserServiceType(
    @SerializedName("data") override val value: UserServiceTypeData,
    override val message: String,
    override val success: Boolean
) : GlobalData<UserServiceTypeData>
