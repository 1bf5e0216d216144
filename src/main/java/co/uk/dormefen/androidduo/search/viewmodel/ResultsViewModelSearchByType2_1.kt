/*
 * Collects the stored types whose id.asInt is in typeIds, saves them as selectedTypes, searches by
 * the first one, then updates the filter count.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.login.Type
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable

internal suspend inline fun ResultsViewModel.searchByTypeSelection(typeIds: IntArray) {
    val selectedTypes: MutableList<Type> = mutableListOf()

    typeReadAllRepo.getAll().toObservable()
        .filter { typeIds.contains(it.id.asInt) }
        .subscribeBy(
            onComplete = {
                this.selectedTypes = selectedTypes
                searchByType(selectedTypes[0], { onSearchByTypeSuccess(it) })
                handleFiltersNumber()
            },
            onNext = { selectedTypes.add(it.toType()) }
        )
}
