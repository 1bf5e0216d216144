/*
 * Gson response wrapper that maps the JSON "data" object to value, alongside the message and
 * success flag that GlobalData requires.
 */
package co.uk.dormefen.androidduo.globaldatas.user.service

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class UserServiceType(

    @SerializedName("data")
    override val value: UserServiceTypeData,

    override val message: String,

    override val success: Boolean

) : GlobalData<UserServiceTypeData>
