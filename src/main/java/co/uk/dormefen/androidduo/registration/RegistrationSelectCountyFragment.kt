/*
 * Lets the user pick a county during registration by supplying county data to the generic
 * RegistrationListFragment list screen. Available counties flow from the activity-shared event
 * view model into observeData once the view exists. A tapped position is resolved by the
 * fragment-scoped list view model, and the result is stored back on the shared model.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.di.RegistrationFilteredVMQualifier
import co.uk.dormefen.androidduo.registration.viewmodel.FilterableListViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.networkv4.globaldatas.lookups.LookupsCounty
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.qualifier

class RegistrationSelectCountyFragment : RegistrationListFragment<LookupsCounty>() {

    private val countyViewModel: FilterableListViewModel<LookupsCounty> by viewModel(
        qualifier = RegistrationFilteredVMQualifier.LookupsCounty.qualifier
    )
    /**
     * Activity scope lets other registration screens in the same activity read the county chosen
     * here.
     */
    private val eventViewModel: RegistrationEventViewModel by activityViewModel()

    override val viewModel: FilterableListViewModel<LookupsCounty> get() = countyViewModel

    override fun getSelectedItem() = eventViewModel.selectedCounty

    override fun onSelectedItem(position: Int) {
        eventViewModel.countyLiveData = countyViewModel.selectItem(position)
    }

    /**
     * Moving on stays blocked until the shared model holds a county.
     */
    override fun canAdvance(): Boolean = eventViewModel.selectedCounty != null

    override fun nextDestination(): Int = R.id.action_registrationSelectCountyFragment_to_registrationNameFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(AnalyticsEvent.RegisterCounty)
        // Observing with viewLifecycleOwner ends delivery when the view is destroyed, so observers
        // do not pile up when the view is recreated.
        eventViewModel.availableCountyLiveData.observe(viewLifecycleOwner, ::observeData)
    }

}
