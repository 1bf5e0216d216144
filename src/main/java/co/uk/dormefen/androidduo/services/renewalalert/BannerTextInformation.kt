/*
 * Four non-null display strings that make up one banner's text.
 */
package co.uk.dormefen.androidduo.services.renewalalert

data class BannerTextInformation(
    val title: String,
    val subtitle: String,
    val text: String,
    val buttonText: String,
)
