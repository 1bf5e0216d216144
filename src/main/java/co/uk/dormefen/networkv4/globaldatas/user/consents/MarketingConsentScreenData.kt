package co.uk.dormefen.networkv4.globaldatas.user.consents

import java.io.Serializable

data class MarketingConsentScreenData(
    val title: String,
    val body: String,
    val subtitle: String,
    val notice: MarketingConsentNotice,
    val button: ScreenButton
) : Serializable {
    /**
     * "\r\n" becomes "\n\n", so Windows line endings show as blank lines.
     */
    fun reduceBody(): String {
        // Carriage returns in the body become line breaks
        return body.replace("\r", "\n")
    }
}
