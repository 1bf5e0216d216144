package co.uk.dormefen.androidduo.globaldatas.homepage

import co.uk.dormefen.androidduo.main.home.data.ISliderItem
import co.uk.dormefen.networkv4.globaldatas.homepage.Flexible
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleData
import co.uk.dormefen.networkv4.globaldatas.homepage.FlexibleDataHome
import co.uk.dormefen.networkv4.globaldatas.homepage.GroupItem

/**
 * Converters from the homepage response items to what the home cards bind, and the filter that
 * leaves hidden flexible items out of a row.
 */

/**
 * The slider card of a group item; arguments are positional, in ISliderItem's order.
 */
fun toSliderItem(item: GroupItem): ISliderItem = ISliderItem(
    item.companyName,
    item.compId,
    item.offerId,
    item.offerName,
    item.image,
    item.logos,
    item.s3logos,
    item.s3image
)

/**
 * The home card of a flexible item: its home image, title and id.
 */
fun getHomeData(item: FlexibleData): FlexibleDataHome = FlexibleDataHome(
    hide = item.hide,
    image = item.imageHome,
    title = item.title,
    id = item.id
)

/**
 * The row's items without the hidden ones, in their order.
 */
fun Flexible.filterFlexibleItems(): List<FlexibleData> = items.filter { !it.hide }
