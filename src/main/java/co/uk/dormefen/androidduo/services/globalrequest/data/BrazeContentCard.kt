/*
 * Holds the fields of one Braze content card, with every field except the id optional.
 */
package co.uk.dormefen.androidduo.services.globalrequest.data

data class BrazeContentCard(
    val id: String,
    val imageUrl: String?,
    val href: String?,
    val title: String?,
    val description: String?,
    val isControl: String?,
    val isClicked: String?,
    val created: String?,
    val updated: String?,
    val extras: Map<String, String?>?
)
