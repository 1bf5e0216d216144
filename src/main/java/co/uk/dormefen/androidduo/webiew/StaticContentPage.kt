/*
 * A page title string resource paired with the URL of its content.
 */
package co.uk.dormefen.androidduo.webiew

import androidx.annotation.StringRes
import co.uk.dormefen.networkv4.globaldatas.IntentParcelable

class StaticContentPage (
    @param:StringRes val title: Int,
    val url: String,
) : IntentParcelable
