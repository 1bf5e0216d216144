/*
 * Runs on-device Latin-script text recognition on a bitmap and hands the recognised text, or null
 * on any failure, to a callback instead of returning it.
 */
package co.uk.dormefen.androidduo.utils

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object ImageTextRecognitionUtil {
    fun extractText(bitmap: Bitmap, onComplete: (Text?) -> Unit) {
        val inputImage = try {
            // Rotation 0 treats the bitmap as already upright; if wrapping fails, the callback
            // gets null at once.
            InputImage.fromBitmap(bitmap, 0)
        } catch (e: Exception) {
            onComplete(null)
            return
        }
        val recognizer =
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
        recognizer.process(inputImage)
            .addOnSuccessListener { text ->
                onComplete(text)
            }
            .addOnFailureListener {
                onComplete(null)
            }
            .addOnCompleteListener {
                // Runs after success and after failure alike, so the recognizer is closed either
                // way.
                recognizer.close()
            }
    }
}
