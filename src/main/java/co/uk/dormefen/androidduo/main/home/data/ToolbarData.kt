/*
 * Pairs a toolbar title with the drawable resource id of its image.
 */
package co.uk.dormefen.androidduo.main.home.data

import androidx.annotation.DrawableRes

open class ToolbarData(val title: String, @DrawableRes val imageRes: Int)
