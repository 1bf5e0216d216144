/*
 * Groups the questions of one FAQ category under its category title.
 */
package co.uk.dormefen.androidduo.globaldatas.faq

import co.uk.dormefen.androidduo.utils.FilteredString

data class FAQData(
    val category: FilteredString,
    val questions: List<Question>
)
