/*
 * Call-to-action labels, with their readable text kept in value.
 */
package co.uk.dormefen.androidduo.myaccount.data

enum class CTA(val value: String) {
    LOGOUT("Logout"),
    COPY("Copy")
}
