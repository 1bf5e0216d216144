/*
 * Wraps onResultsFilterComplete as a Function1 so that callers can hand it each list of
 * ListItemData without holding the view model directly.
 */
package co.uk.dormefen.androidduo.search.viewmodel

import co.uk.dormefen.networkv4.globaldatas.listitem.ListItemData

internal class ResultsViewModelOnSearchByTypeSuccess1(
    private val viewModel: ResultsViewModel
) : Function1<List<ListItemData>, Unit> {
    override fun invoke(results: List<ListItemData>) =
        viewModel.onResultsFilterComplete(
            results
        )
}
