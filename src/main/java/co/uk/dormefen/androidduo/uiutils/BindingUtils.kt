/*
 * Data binding adapters let android:src accept a String, Uri, Drawable or resource id, chosen by
 * the bound value's type.
 */
package co.uk.dormefen.androidduo.uiutils

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

@BindingAdapter("android:src")
fun setImageUri(view: ImageView, imageUri: String?) {
    // A null string clears the image instead of being parsed.
    if (imageUri == null) {
        view.setImageURI(null)
    } else {
        view.setImageURI(Uri.parse(imageUri))
    }
}

@BindingAdapter("android:src")
fun setImageUri(view: ImageView, imageUri: Uri) {
    view.setImageURI(imageUri)
}

@BindingAdapter("android:src")
fun setImageDrawable(view: ImageView, drawable: Drawable) {
    view.setImageDrawable(drawable)
}

@BindingAdapter("android:src")
fun setImageResource(imageView: ImageView, resource: Int) {
    imageView.setImageResource(resource)
}
