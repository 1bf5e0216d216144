/*
 * Payload of CompanyInfo with two booleans, following and hiding, read by Gson.
 */
package co.uk.dormefen.androidduo.globaldatas.company.companyinfo

data class CompanyInfoData(
    val following: Boolean,
    val hiding: Boolean
)
