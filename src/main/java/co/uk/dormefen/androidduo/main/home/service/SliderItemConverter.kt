/*
 * Copies a network DealItem's fields positionally into an ISliderItem, so the field order here
 * must match ISliderItem's parameter order.
 */
package co.uk.dormefen.androidduo.main.home.service

import co.uk.dormefen.androidduo.main.home.data.ISliderItem
import co.uk.dormefen.networkv4.globaldatas.homepage.DealItem

fun DealItem.toSliderItem(): ISliderItem = ISliderItem(
    companyName,
    compId,
    offerId,
    offerName,
    image,
    logos,
    s3logos,
    s3image
)
