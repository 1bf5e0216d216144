/*
 * A context provider that can also open a URL as a web page, which the alert service uses for WEB
 * notifications.
 */
package co.uk.dormefen.androidduo.main.home.service

interface IHomeFragment : ContextProvider {
    fun toWebPage(url: String)
}
