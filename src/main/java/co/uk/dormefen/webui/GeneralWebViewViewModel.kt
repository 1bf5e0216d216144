/*
 * A view model that lets the web view load for any refresh value.
 */
package co.uk.dormefen.webui

class GeneralWebViewViewModel : WebViewViewModel() {
    override fun canLoad(refresh: Int?): Boolean = true
}
