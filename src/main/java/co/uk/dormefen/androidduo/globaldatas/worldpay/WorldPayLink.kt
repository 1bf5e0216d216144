/*
 * Models one named link from a "_links" map with its href, while Type lists the relation keys that
 * getLinkOrNull matches against.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class WorldPayLink(val key: String, val href: String) {
    /**
     * Each key must equal the map key exactly, because lookup compares plain strings.
     */
    enum class Type(val key: String) {
        PaymentsAuth("payments:authorize"),
        Payments("service:payments"),
        Settle("payments:settle"),
        Verification3DS("service:verifications/customers/3ds"),
        VerifiedTokens("service:verifiedTokens"),
        CardOnFile("verifiedTokens:cardOnFile"),
        DeviceDataInit("3ds:deviceDataInitialize"),
        Authentication3DS("3ds:authenticate"),
        Verify3DSChallenge("3ds:verify"),
        Cancel("payments:cancel")
    }
}
