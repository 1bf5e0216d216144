/*
 * Passes the link-click action unchanged to ViewLinkHandler, adding nothing else.
 */
package co.uk.dormefen.androidduo.uiutils

internal class HtmlTextLinkHandler(linkClickAction: (String) -> Unit): ViewLinkHandler(linkClickAction)
