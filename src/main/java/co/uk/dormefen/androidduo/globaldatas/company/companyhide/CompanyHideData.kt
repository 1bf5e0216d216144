/*
 * Payload of CompanyHide; Gson reads hidden from the same-named JSON field.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyhide

data class CompanyHideData(
    val hidden: String
)
