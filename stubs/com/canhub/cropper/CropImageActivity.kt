// Stand-in for the old API of the CanHub image cropper (com.canhub.cropper), which is no longer
// served; only what this project calls, written from its callers.
package com.canhub.cropper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/**
 * The screen that CropImage.activity() starts: it lets the user pick an image (the system's
 * content picker) and returns it uncropped, as a [CropImage.ActivityResult] with RESULT_OK, or
 * RESULT_CANCELED when nothing was picked.
 */
class CropImageActivity : ComponentActivity() {

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) {
            setResult(Activity.RESULT_CANCELED)
        } else {
            setResult(Activity.RESULT_OK, Intent().putExtra(CropImage.EXTRA_RESULT, CropImage.ActivityResult(uri)))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After a recreation the picker is already open and its result still arrives.
        if (savedInstanceState == null) pickImage.launch("image/*")
    }
}
