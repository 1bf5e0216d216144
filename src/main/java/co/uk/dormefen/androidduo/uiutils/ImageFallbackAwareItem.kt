package co.uk.dormefen.androidduo.uiutils

/**
 * Item that can be used to switch between the S3 and fallback images.
 */
interface ImageFallbackAwareItem {
    /**
     * Both URLs are non-null, so a consumer can always switch to fallbackUrl.
     */
    val s3Url: String
    val fallbackUrl: String
}
