/*
 * Name constants for the lozenges entity, plus an extension that maps an OfferType to a ResTypes.
 */
package co.uk.dormefen.androidduo.entities

import co.uk.dormefen.androidduo.globaldatas.login.ResTypes

const val LOZENGES_DETAILS_ENTITY = "lozengesDetails"

const val LOZENGES_COLOR = "color"
const val LOZENGES_HIDE = "hide"
const val LOZENGES_ICON = "icon"
const val LOZENGES_ID = "id"
const val LOZENGES_NAME = "name"
const val LOZENGES_VCARD = "vcard"

/**
 * Passes five of the OfferType fields in order; icon is not passed.
 */
fun OfferType.toResType(): ResTypes = ResTypes(
    color, hide, id, name, vCard
)
