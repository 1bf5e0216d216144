/*
 * Describes one risk entry; only detail is declared nullable.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

data class RiskFactor(val risk: String, val detail: String?, val type: String)
