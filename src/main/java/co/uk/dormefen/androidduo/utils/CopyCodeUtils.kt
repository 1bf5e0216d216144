package co.uk.dormefen.androidduo.utils

import android.content.ClipData
import co.uk.dormefen.androidduo.uiutils.ClipboardActionFragment

object CopyCodeUtils {

    private val clipboardActionFragment = ClipboardActionFragment()

    /**
     * Copy the code to clip board
     *
     * @param label of the clip data. Also, assists retrieving the code
     * @param code to be copied
     */
    fun copyToClipboard(label: String, code: String) {
        val clip: ClipData = ClipData.newPlainText(label, code)
        clipboardActionFragment.setPrimaryClip(clip)
    }

}
