/*
 * Two-factor verify reply exposed as GlobalData; a key missing from the JSON leaves its field null
 * despite the non-null type.
 */
package co.uk.dormefen.androidduo.globaldatas.twofactor

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

data class TwoFactorVerifyResponse(
    @SerializedName("data")
    override val value: Map<String, Any>,
    override val message: String,
    override val success: Boolean
) : GlobalData<Map<String, Any>>
