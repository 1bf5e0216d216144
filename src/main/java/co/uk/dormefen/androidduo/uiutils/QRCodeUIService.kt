/*
 * Renders a string as a square QR code bitmap whose side is the screen width minus two insets.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Bitmap
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.services.screenWidth
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder

class QRCodeUIService(private val context: Context) {

    fun generateQRCode(value: String, outerMargin: Int? = null, verticalPadding: Int? = null): Bitmap {

        // Each null inset falls back to base_margin, so with a 1080-wide screen and a 16
        // base_margin the square is 1048.
        val basePadding = context.resources.getDimension(R.dimen.base_margin).toInt()
        val screenWidth =
            screenWidth() - (outerMargin ?: basePadding) - (verticalPadding ?: basePadding)

        val barcodeEncoder = BarcodeEncoder()
        // A zero quiet-zone margin makes the code fill the whole bitmap, leaving the spacing to
        // the insets.
        val ints = mapOf(EncodeHintType.MARGIN to 0)
        return barcodeEncoder.encodeBitmap(value, BarcodeFormat.QR_CODE, screenWidth, screenWidth, ints)
    }
}
