/*
 * Page names whose text values go to analytics logging, as YOUR_CARD does in the card fragment.
 */
package co.uk.dormefen.androidduo.myaccount.data

enum class PageName (val value: String) {
    MY_ACCOUNT_MENU("My account menu"),
    HELP("Help"),
    PRIVACY("Privacy settings"),
    MARKETING_PREFERENCES("Marketing preferences"),
    PERSONAL_INFORMATION("Personal information"),
    YOUR_CARD("Your card"),
    WALLET("Wallet")
}
