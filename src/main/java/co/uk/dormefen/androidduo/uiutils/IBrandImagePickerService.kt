/*
 * Declares one method returning a drawable resource ID from getImage.
 */
package co.uk.dormefen.androidduo.uiutils

import androidx.annotation.DrawableRes

interface IBrandImagePickerService {

    @DrawableRes fun getImage(): Int
}
