// Stand-in for the old API of the CanHub image cropper (com.canhub.cropper), which is no longer
// served; only what this project calls, written from its callers.
package com.canhub.cropper

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment

/**
 * Starts the image picking screen ([CropImageActivity]) for a result and reads that result. The
 * stand-in does not crop: the result is the picked image's uri as it is.
 */
object CropImage {
    /** Request code under which the result comes back to the fragment that started the screen. */
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 7301

    internal const val EXTRA_RESULT = "com.canhub.cropper.RESULT"
    internal const val EXTRA_OPTIONS = "com.canhub.cropper.OPTIONS"

    /** A builder for the screen, with default options. */
    @JvmStatic
    fun activity(): ActivityBuilder = ActivityBuilder()

    /** The result in [data] returned by the screen, or null when there is none. */
    @JvmStatic
    fun getActivityResult(data: Intent?): ActivityResult? =
        @Suppress("DEPRECATION")
        data?.getParcelableExtra(EXTRA_RESULT)

    /** Options of the screen, which the stand-in carries in the intent but does not act on. */
    class ActivityBuilder internal constructor() {
        private val options = android.os.Bundle()

        fun setAllowRotation(allow: Boolean) = apply { options.putBoolean("allowRotation", allow) }

        fun setAllowCounterRotation(allow: Boolean) = apply { options.putBoolean("allowCounterRotation", allow) }

        fun setAllowFlipping(allow: Boolean) = apply { options.putBoolean("allowFlipping", allow) }

        fun setGuidelines(guidelines: CropImageView.Guidelines) = apply { options.putString("guidelines", guidelines.name) }

        fun setCropMenuCropButtonTitle(title: CharSequence?) = apply { options.putCharSequence("cropMenuCropButtonTitle", title) }

        /** Starts the screen from [fragment]; the result comes to its onActivityResult. */
        fun start(context: Context, fragment: Fragment) {
            val intent = Intent(context, CropImageActivity::class.java).putExtra(EXTRA_OPTIONS, options)
            @Suppress("DEPRECATION")
            fragment.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** The outcome of the screen: the [uri] of the chosen image. */
    class ActivityResult(val uri: Uri) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            Uri.writeToParcel(dest, uri)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(source: Parcel): ActivityResult =
                    ActivityResult(Uri.CREATOR.createFromParcel(source))

                override fun newArray(size: Int): Array<ActivityResult?> = arrayOfNulls(size)
            }
        }
    }
}
