/*
 * Helpers that build a placeholder list item and turn a list item into a company search entry.
 */
package co.uk.dormefen.androidduo.main.listitems.model

import co.uk.dormefen.androidduo.search.data.CompanySearch
import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

fun ListItemData?.emptyListItemData() = ListItemData("0", "", "")
fun ListItemData.toCompanySearch() = CompanySearch(this.name, id, this.hasLocation)
