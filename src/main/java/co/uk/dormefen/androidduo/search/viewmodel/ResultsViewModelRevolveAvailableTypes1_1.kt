/*
 * Merges the posted types, or an empty list, with the getTypes entries whose id.asInt is in
 * typeIds, then posts the result; the hash set removes duplicates.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.login.Type

internal suspend inline fun ResultsViewModel.revolveAvailableTypes(typeIds: List<Int>) {
    val types = availableTypesDataLive.value ?: mutableListOf<Type>()
    types.toHashSet().apply {
        addAll(getTypes().filter { typeIds.contains(it.id.asInt) })
    }.toMutableList().run {
        availableTypesDataLive.postValue(this)
    }
}
