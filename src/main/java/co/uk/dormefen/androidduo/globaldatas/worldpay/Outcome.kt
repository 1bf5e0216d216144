/*
 * Lists the payment outcomes, each paired with the message string that identifies it.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

enum class Outcome(val message: String) {

    Unknown(""),
    Refused("refused"),
    Authorised("authorized"),
    Authenticated("authenticated"),
    AuthenticationFailed("authenticationFailed"),
    NotEnrolled("notEnrolled"),
    Unavailable("unavailable"),
    Bypassed("bypassed"),
    Challenged("challenged"),
    Verified("verified"),
    Initialized("initialized");

    companion object {

        /**
         * Matches exactly and case-sensitively against each constant's message in declaration
         * order, returning Unknown when none match.
         */
        fun get(message: String): Outcome {
            return values().firstOrNull { it.message == message } ?: Unknown
        }
    }
}
