/*
 * Wraps a list of previous search strings; being a data class, it compares by value.
 */
package co.uk.dormefen.androidduo.entities

data class PreviousSearchesEntity(
    val searches: List<String>
)
