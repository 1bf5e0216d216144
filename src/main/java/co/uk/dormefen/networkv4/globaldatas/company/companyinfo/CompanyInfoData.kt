/*
 * Holds a company's following and hiding flags, read from the response's "data" field.
 */
package co.uk.dormefen.networkv4.globaldatas.company.companyinfo

data class CompanyInfoData(
    val following: Boolean,
    val hiding: Boolean
)
