package co.uk.dormefen.networkv4.globaldatas.staticcontent

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import co.uk.dormefen.networkv4.utils.HTMLString

import com.google.gson.annotations.SerializedName

/**
 *
 * This class models the API HTML resource data from v4
 *
 */
data class HTMLData(
    @SerializedName("data")
    override val value: HTMLString,
    override val message: String,
    override val success: Boolean
) : GlobalData<HTMLString>
