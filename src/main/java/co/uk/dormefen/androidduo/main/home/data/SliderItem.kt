/*
 * Base for slider entries read by Gson; SerializedName maps the lowercase JSON keys companyname,
 * compid and offername onto these properties, while the other properties use their own names.
 */
package co.uk.dormefen.androidduo.main.home.data

import co.uk.dormefen.androidduo.utils.FilteredString
import co.uk.dormefen.androidduo.utils.Id
import com.google.gson.annotations.SerializedName

abstract class SliderItem(
    @SerializedName("companyname")
    override val companyName: FilteredString,
    @SerializedName("compid")
    override val compId: Id,
    override val offerId: Id,
    override val image: String,
    override val logos: String,
    @SerializedName("offername")
    override val offerName: FilteredString
) : ISliderItem
