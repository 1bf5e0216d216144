package co.uk.dormefen.androidduo.cardpurchase.id

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

private const val CAMERA_PERMISSION = 6002

private const val STORAGE_PERMISSION = 6001

private const val CAMERA_REQUEST = 1

private const val GALLERY_REQUEST = 2

/**
 * Returns "" when the query gives no cursor; otherwise expects at least one row with a
 * DISPLAY_NAME column.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {
    var name = ""
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }
    return name
}
