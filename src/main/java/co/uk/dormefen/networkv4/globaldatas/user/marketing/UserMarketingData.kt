/*
 * Holds three marketing values as raw Int values, taken from the JSON keys of the same name
 * without any conversion.
 */
package co.uk.dormefen.networkv4.globaldatas.user.marketing

data class UserMarketingData(
        val email: Int,
        val mobile: Int,
        val personalised: Int
)
