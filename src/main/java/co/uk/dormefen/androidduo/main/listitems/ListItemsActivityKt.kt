/*
 * Shared key holding the string "mode" for the list items package.
 */
package co.uk.dormefen.androidduo.main.listitems

const val LIST_MODE = "mode"
