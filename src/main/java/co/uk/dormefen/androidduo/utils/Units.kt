/*
 * Byte-size constants and helpers; e.g. MAX_IMAGE_UPLOAD_SIZE is 20 × 1024 × 1000 = 20,480,000
 * bytes.
 */
package co.uk.dormefen.androidduo.utils

/**
 * Units util
 */
object Units {
    const val KILOBYTE = 1024L
    const val MEGABYTE = (KILOBYTE * 1000)

    val MAX_IMAGE_UPLOAD_SIZE = megabytes(20)

    fun kilobytes(multiplier: Long) = KILOBYTE * multiplier
    fun megabytes(multiplier: Long) = MEGABYTE * multiplier
}
