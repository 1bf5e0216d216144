package co.uk.dormefen.networkv4.uiutils

/**
 * Implementers supply two image URLs, s3Url and fallbackUrl; either may be missing from the API.
 */
interface ImageFallbackAwareItem {

    val s3Url: String?
    val fallbackUrl: String?
}
