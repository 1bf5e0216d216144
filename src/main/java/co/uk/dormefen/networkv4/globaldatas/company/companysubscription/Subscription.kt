/*
 * Wraps a subscription response: Gson maps the JSON "data" object onto value, and message and
 * success complete the GlobalData contract.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companysubscription

import co.uk.dormefen.networkv4.globaldatas.GlobalData

import com.google.gson.annotations.SerializedName

data class Subscription(
        @SerializedName("data") override val value: SubscriptionData,
        override val message: String,
        override val success: Boolean
): GlobalData<SubscriptionData>
