/*
 * These extensions map a network Type to the app's OfferType and ResTypes and choose its icon and
 * colours. The colour getters fetch the Android Context from Koin on every read, so Koin must be
 * started before they are used.
 */
@file:JvmName("ResTypesKt")

package co.uk.dormefen.androidduo.globaldatas.login

import android.content.Context

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.entities.OfferType
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.isDarkMode
import co.uk.dormefen.networkv4.globaldatas.login.Type
import co.uk.dormefen.networkv4.utils.Id

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * True when the flag is set or when the name matches "Local Services" in any letter case.
 */
fun Type.requiresVCard() = vCard || name.asString.equals("Local Services", ignoreCase = true)

/**
 * The fourth argument is an empty string, and the vCard value comes from requiresVCard rather than
 * the raw flag.
 */
fun Type.toOfferType() = OfferType(color, hide, "", id, name, requiresVCard())

fun Type.toResTypes() = ResTypes(color, hide, id, name, vCard)

/**
 * Matches on the id argument, not the receiver's own id, and any unlisted id gets the outline
 * label icon.
 */
fun Type.determineTypesIcon(id: Id) = when (id.asInt) {
    0 -> R.drawable.ic_type_online
    2 -> R.drawable.ic_type_giftcards
    3 -> R.drawable.ic_type_popular
    5 -> R.drawable.ic_type_high_street
    6 -> R.drawable.ic_type_local_services
    9 -> R.drawable.ic_type_featured
    else -> R.drawable.ic_label_outline
}

val Type.colorRef: Int
    get() = (object : KoinComponent {}).get<Context>().getColor(R.color.colorAccent)

val pillColorRef: Int
    get() = if (StringUtils.getStringRes("VARIANT") == "BLC") {
        // Only the BLC variant in dark mode takes the text colour; every other case uses the
        // accent colour.
        if (isDarkMode()) textColorRef else (object : KoinComponent {}).get<Context>().getColor(R.color.colorAccent)
    } else {
        (object : KoinComponent {}).get<Context>().getColor(R.color.colorAccent)
    }

val textColorRef: Int
    get() = if (StringUtils.getStringRes("VARIANT") == "BLC") {
        (object : KoinComponent {}).get<Context>().getColor(R.color.buttonTextColor)
    } else {
        (object : KoinComponent {}).get<Context>().getColor(R.color.colorLight)
    }
