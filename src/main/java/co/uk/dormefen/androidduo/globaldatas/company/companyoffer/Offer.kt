/*
 * Reads Offer fields as plain values, and only the code has surrounding whitespace trimmed.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyoffer

import co.uk.dormefen.networkv4.globaldatas.company.companyoffer.Offer

val Offer.trimmedCode: String get() = code.trim()

val Offer.offerName: String get() = name.asString

val Offer.offerId: Int get() = id.asInt
