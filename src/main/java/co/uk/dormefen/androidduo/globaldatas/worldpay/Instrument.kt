/*
 * Common contract that makes every payment instrument expose its PaymentInstrumentType.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

interface Instrument {
    val type: PaymentInstrumentType
}
