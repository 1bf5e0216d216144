/*
 * Specialises SearchData as a COMPANY entry, using cid as its id.
 */
package co.uk.dormefen.androidduo.search.data

data class CompanySearch(
    val companySearch: String,
    val cid: String,
    val hasLocation: Boolean = false
) : SearchData(companySearch, cid, SearchType.COMPANY)
