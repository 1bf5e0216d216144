/*
 * Requires implementers to expose one ImageView, which may be null.
 */
package co.uk.dormefen.androidduo.main.mobilenumber

import android.widget.ImageView

interface SelectCountryAware {
    val selectCountryImageView: ImageView?
}
