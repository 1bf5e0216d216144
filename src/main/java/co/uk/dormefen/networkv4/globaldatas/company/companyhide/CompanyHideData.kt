/*
 * Holds the payload of a company hide response as one hidden string.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyhide

data class CompanyHideData(
    val hidden: String
)
