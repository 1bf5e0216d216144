/*
 * Name constants for a card entity and its three columns.
 */
package co.uk.dormefen.androidduo.entities

const val CARD_PREFIX_COLUMN = "cardPrefix"
const val I_CARD_COLUMN = "iCard"
const val P_CARD_COLUMN = "pCard"
const val CARD_ENTITY = "card"
