/*
 * Brands that select the identity host and the brand header sent with requests.
 */
package co.uk.dormefen.kmmkonnect.identity

enum class Brand {
    BLC_UK,
    DDS_UK,
    BLC_AU,
}
