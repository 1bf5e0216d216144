/*
 * Turns a finger lift on a TextView into the URL of the link under it for the constructor's
 * callback; other touch actions go to LinkMovementMethod.
 */
package co.uk.dormefen.androidduo.uiutils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class ViewLinkHandler(val onLinkClick: (String) -> Unit) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                with(event) {
                    var touchX = x.toInt()
                    var touchY = y.toInt()
                    // Moves the touch point into layout coordinates by removing padding and adding
                    // scroll, which the line and offset lookups expect.
                    touchX -= widget.totalPaddingLeft
                    touchY -= widget.totalPaddingTop
                    touchX += widget.scrollX
                    touchY += widget.scrollY
                    val layout = widget.layout
                    val line = layout.getLineForVertical(touchY)
                    val off = layout.getOffsetForHorizontal(line, touchX.toFloat())
                    // When spans overlap at the offset, only the first is used.
                    val links = buffer.getSpans(off, off, URLSpan::class.java)
                    if (links.isNotEmpty()) {
                        onLinkClick(links[0].url)
                    }
                }
                // A lift is reported as consumed even when no link was hit, so the superclass
                // never handles it.
                true
            }
            else -> super.onTouchEvent(widget, buffer, event)
        }
    }
}
