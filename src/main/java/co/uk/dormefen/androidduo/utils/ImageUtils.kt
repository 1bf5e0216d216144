package co.uk.dormefen.androidduo.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

fun compressImage(path: String, compressionFactor: Int = 1): Bitmap? {
    // Get the dimensions of the original bitmap
    val getBoundsOptions = BitmapFactory.Options()
    // Reads only the image dimensions; no pixel memory is allocated and the call returns null.
    getBoundsOptions.inJustDecodeBounds = true
    BitmapFactory.decodeFile(path, getBoundsOptions)

    // Determine how much to scale down the image
    val compressedBitmapOptions = BitmapFactory.Options()
    // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha.
    compressedBitmapOptions.inPreferredConfig = Bitmap.Config.RGB_565
    // Example: factor 1 gives sample size 2, so a 4000x3000 image decodes to 2000x1500. Factor 0
    // keeps full size.
    compressedBitmapOptions.inSampleSize =
        Math.pow(2.0, compressionFactor.toDouble()).toInt()
    compressedBitmapOptions.outWidth = getBoundsOptions.outWidth
    compressedBitmapOptions.outHeight = getBoundsOptions.outHeight

    // Decode the image file into a downsampled Bitmap
    return BitmapFactory.decodeFile(path, compressedBitmapOptions)
}

/**
 * Compress the image by the [compressionFactor], then rotates it upright if its EXIF orientation
 * is anything other than normal: by 180 or 270 degrees where the EXIF says so, else by [by]
 */
fun compressAndCorrect(
    path: String,
    compressionFactor: Int = 1,
    by: Float = 90f,
): Bitmap? {
    val bitmap = compressImage(path, compressionFactor) ?: return null

    // Throws if the file's EXIF data cannot be read; nothing is caught here.
    val ei = ExifInterface(path)
    val orientation = ei.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )

    // A missing tag defaults to normal, so no rotation.
    if (orientation > 1) {
        return rotateBitmap(bitmap, when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> by
        })
    }

    return bitmap
}

fun rotateBitmap(
    bitmap: Bitmap,
    by: Float = 90f,
): Bitmap? {
    val matrix = Matrix()
    matrix.preRotate(by)
    // Returns a new bitmap; the source is left as is. A 90 degree turn swaps dimensions, e.g.
    // 400x300 becomes 300x400.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}
