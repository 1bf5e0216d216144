/*
 * Holds the intent extra key that carries the list mode.
 */
@file:JvmName("ListItemWithImageActivityKt")

package co.uk.dormefen.androidduo.main.listitems

const val LIST_MODE = "mode"
