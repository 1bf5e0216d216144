package co.uk.dormefen.androidduo.globaldatas.homepage

/**
 * Title and subtitle shown above a flexible (home page) list.
 */
data class FlexibleHeaderData(
    val title: String?,
    val subTitle: String?
)
