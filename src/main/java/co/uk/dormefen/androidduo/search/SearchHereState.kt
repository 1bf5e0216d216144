/*
 * Three plain states with no data or behaviour of their own.
 */
package co.uk.dormefen.androidduo.search

internal enum class SearchHereState {
  SEARCHING,
  IN_VIEW,
  NOT_IN_VIEW
}
