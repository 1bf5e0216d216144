/*
 * Holds the string key used for a Braze in-app message extra.
 */
package co.uk.dormefen.androidduo.registration

enum class BrazeInAppExtras (val extra: String){
    SignUp("signup")
}
