package co.uk.dormefen.androidduo.search.async.coordinators

import co.uk.dormefen.androidduo.search.async.contributors.ISearchContributor

internal interface ISearchCoordinator<R> {
    /**
     * combine receives one latest value per contributor, in this list's order.
     */
    val searchContributors: List<ISearchContributor<R>>

    /**
     * This function should combine all the values into one. Think of fold operation.
     */
    fun combine(results: Array<R>): R
}
