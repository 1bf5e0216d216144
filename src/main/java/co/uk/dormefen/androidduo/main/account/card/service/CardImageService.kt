/*
 * Caches one rotated bitmap per card side, built from two image views' drawables by
 * setUpCardImages and handed out by the getters. The getters throw a NullPointerException until
 * setUpCardImages has filled both caches, so it must run first.
 */
package co.uk.dormefen.androidduo.main.account.card.service

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import co.uk.dormefen.androidduo.uiutils.rotateBitmap

class CardImageService {
    private var cardFront: Bitmap? = null
    private var cardBack: Bitmap? = null

    /**
     * Builds the card images once from the image views' drawables,
     * rotating the front by -90 degrees and the back by 90 degrees.
     */
    fun setUpCardImages(frontImageView: ImageView, backImageView: ImageView) {
        // Each side is built only while its cache is empty, so later calls with different views
        // keep the first images.
        if (cardFront == null) {
            val frontDrawableImage = frontImageView.drawable!!
            val bitmapFromVector = frontDrawableImage.toBitmap()
            cardFront = bitmapFromVector.rotateBitmap(-90f)
        }
        if (cardBack == null) {
            val backDrawableImage = backImageView.drawable!!
            val bitmapFromVector = backDrawableImage.toBitmap()
            cardBack = bitmapFromVector.rotateBitmap(90f)
        }
    }

    fun getFrontImage(): Bitmap = cardFront!!
    fun getBackImage(): Bitmap = cardBack!!
}
