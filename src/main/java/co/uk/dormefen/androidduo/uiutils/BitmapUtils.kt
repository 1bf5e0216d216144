package co.uk.dormefen.androidduo.uiutils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import co.uk.dormefen.androidduo.utils.rotateBitmap as rotate

/**
 * Draws [view] into a new bitmap at its measured size, laying it out first when it has no size
 * yet (as for a view that is not shown).
 */
fun createBitmapFromViewCL(context: Context, view: View): Bitmap {
    if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
        val metrics = context.resources.displayMetrics
        view.measure(
            View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(view.measuredWidth.coerceAtLeast(1), view.measuredHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    return bitmap
}

/**
 * This bitmap turned by [by] degrees, through utils.rotateBitmap.
 */
fun Bitmap.rotateBitmap(by: Float): Bitmap = rotate(this, by) ?: this
