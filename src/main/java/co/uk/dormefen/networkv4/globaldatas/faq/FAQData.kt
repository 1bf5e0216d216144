/*
 * Groups the questions of one FAQ category under that category's filtered name.
 */
package co.uk.dormefen.networkv4.globaldatas.faq

import co.uk.dormefen.networkv4.utils.FilteredString

data class FAQData(val category: FilteredString, val questions: List<Question>)
