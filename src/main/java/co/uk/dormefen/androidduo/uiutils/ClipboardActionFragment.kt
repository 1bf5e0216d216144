/*
 * Gives fragments clipboard access through a ClipboardManager fetched lazily from the Koin scope.
 * It can write a primary clip and keeps at most one clip-change listener, which calls a callback
 * when the copied text matches an expected string. The listener is removed in onDestroy, so a
 * subclass overriding onDestroy must still call super.
 */
package co.uk.dormefen.androidduo.uiutils

import android.content.ClipData
import android.content.ClipboardManager
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope

open class ClipboardActionFragment(contentLayoutId: Int = 0): Fragment(contentLayoutId) {

    private var clipboardListener: ClipboardListener? = null
    private val clipboardManager: ClipboardManager by lazy {
        getKoinScope().get<ClipboardManager>()
    }

    fun setClipboardListener(copyItem: String, onCopy: () -> Unit) {
        // The old listener is unregistered first, so repeated calls never stack listeners.
        clipboardListener?.let { clipboardManager.removePrimaryClipChangedListener(it) }
        clipboardListener = ClipboardListener(copyItem, onCopy)
        clipboardManager.addPrimaryClipChangedListener(clipboardListener)
    }

    fun setPrimaryClip(clipData: ClipData) {
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun onDestroy() {
        if (clipboardListener != null) {
            clipboardManager.removePrimaryClipChangedListener(clipboardListener)
            clipboardListener = null
        }
        super.onDestroy()
    }

    private inner class ClipboardListener(private val copyItem: String, private val onCopy: () -> Unit) : ClipboardManager.OnPrimaryClipChangedListener {
        override fun onPrimaryClipChanged() {
            val primaryClip = clipboardManager.primaryClip ?: return
            if (primaryClip.description.label == "Code") return
            // Only the first item's trimmed text is compared; e.g. " 123 " copied matches copyItem
            // "123".
            val itemAt = primaryClip.getItemAt(0)
            val s = itemAt?.text?.toString()?.trim()
            if (copyItem == s) {
                onCopy()
            }
        }
    }
}
