package co.uk.dormefen.androidduo.globaldatas.worldpay

/**
 * One link target in a WorldPay response's links map: {"href": "..."}.
 */
data class Href(val href: String)
