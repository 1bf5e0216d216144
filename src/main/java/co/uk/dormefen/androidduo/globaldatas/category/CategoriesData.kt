/*
 * Maps a numeric category id to the drawable used as its icon: ids 2 through 15 each get their own
 * image, and every other id, including 0, 1 and negatives, falls back to the electrical and phone
 * icon.
 */
package co.uk.dormefen.androidduo.globaldatas.category

import co.uk.dormefen.androidduo.R

fun determineCategoryIcon(id: Int): Int {
    // An unmatched id never fails here; it just shows the fallback icon, so a category without a
    // branch looks like electrical.
    when(id) {
        2 -> return R.drawable.ic_category_holiday_travel
        3 -> return R.drawable.ic_category_days_out
        4 -> return R.drawable.ic_category_health_beauty
        5 -> return R.drawable.ic_category_gifts
        6 -> return R.drawable.ic_category_entertainment
        7 -> return R.drawable.ic_category_motoring
        8 -> return R.drawable.ic_category_fashion
        9 -> return R.drawable.ic_category_finance
        10 -> return R.drawable.ic_category_home_garden
        11 -> return R.drawable.ic_category_children
        12 -> return R.drawable.ic_category_sports
        13 -> return R.drawable.ic_category_shoes
        14 -> return R.drawable.ic_category_seasonal
        15 -> return R.drawable.ic_category_food_drink_fast
        else -> return R.drawable.ic_category_electrical_phone
    }
}
