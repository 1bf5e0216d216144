/*
 * Converts a network Location into a LocationSearchData typed as SearchData, passing every field
 * explicitly so the class defaults never apply.
 */
@file:JvmName("LocationSearchDataKt")

package co.uk.dormefen.androidduo.globaldatas.location

import co.uk.dormefen.androidduo.search.data.SearchData
import co.uk.dormefen.networkv4.globaldatas.location.Location

fun Location.toSearchData(): SearchData = LocationSearchData(
    name = name,
    lat = lat,
    lon = lon,
    country = country,
    priority = priority
)
