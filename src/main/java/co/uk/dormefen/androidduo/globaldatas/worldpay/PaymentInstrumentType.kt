/*
 * Lists instrument kinds, which Gson reads and writes as slash-separated strings such as
 * card/plain.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

import com.google.gson.annotations.SerializedName

enum class PaymentInstrumentType {

    @SerializedName("card/plain")
    CardPlain,
    @SerializedName("card/tokenized")
    CardTokenised,
    @SerializedName("card/wallet+googlepay")
    WalletGooglePay
}
