/*
 * Receives category, search-term and company navigation requests from Actions.
 */
package co.uk.dormefen.androidduo.uiutils

interface ActionListener {
    fun onCategorySearch(categoryId: String)
    fun onSearchTerm(term: String)
    fun onCompanySearch(companyID: String)
}
