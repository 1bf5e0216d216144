/*
 * Mutable holder pairing a company with one offer; each field may be null.
 */
package co.uk.dormefen.androidduo.globaldatas

data class CompanyOfferData(
    var companyName: String?,
    var companyId: String?,
    var offerName: String?,
    var offerId: String?,
    var offerValue: String?
)
