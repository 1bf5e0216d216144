/*
 * Gives responses a raw outcome string and a parsed Outcome view.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

interface AuthResponse : WorldPayResponse {
    val outcomeText: String

    /**
     * Recomputed by Outcome.get on every read, since a getter stores nothing.
     */
    val outcome: Outcome
        get() = Outcome.get(outcomeText)
}
