/*
 * Wraps a following flag in the shared GlobalData response shape, with its payload read from the
 * JSON key "data".
 */
package co.uk.dormefen.androidduo.globaldatas.company.companysubscription

import co.uk.dormefen.androidduo.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Subscription(
    @SerializedName("data")
    override val value: SubscriptionData,
    override val message: String,
    override val success: Boolean
) : GlobalData<SubscriptionData>
