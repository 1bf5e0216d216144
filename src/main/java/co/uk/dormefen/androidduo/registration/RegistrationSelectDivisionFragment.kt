/*
 * Shows a filterable list of Trust divisions during registration and stores the user's pick in the
 * activity-wide registration view model. The overridden members give the base list fragment its
 * list view model, selection handler, advance check and navigation action. The selection lives
 * only in the activity-scoped model, so canAdvance and getSelectedItem both read it back from
 * there.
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
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.qualifier

class RegistrationSelectDivisionFragment : RegistrationListFragment<Trust>() {

    /**
     * Scoped to this fragment and resolved by the Trust qualifier, so the list's filter state is
     * held apart from the registration state.
     */
    private val divisionViewModel by viewModel<FilterableListViewModel<Trust>>(
        RegistrationFilteredVMQualifier.Trust.qualifier
    )
    /**
     * Activity-scoped, so the chosen division outlives this fragment and is shared with later
     * registration screens.
     */
    private val registrationViewModel by activityViewModel<RegistrationEventViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        logEvent(AnalyticsEvent.RegisterDivision)
        // Tied to the view lifecycle so updates stop once the view is destroyed.
        registrationViewModel.availableTrustsLiveData.observe(
            viewLifecycleOwner,
            this::observeData
        )
    }

    override fun onSelectedItem(position: Int) {
        // Maps the tapped position to its Trust through the list model, then records it as the
        // selected division.
        registrationViewModel.selectDivision(divisionViewModel.selectItem(position))
    }

    override fun canAdvance(): Boolean {
        return registrationViewModel.getSelectedDivision() != null
    }

    override val viewModel: FilterableListViewModel<Trust>
        get() = divisionViewModel

    override fun getSelectedItem(): Trust? {
        return registrationViewModel.getSelectedDivision()
    }

    override fun nextDestination(): Int {
        return R.id.action_registrationSelectDivisionFragment_to_registrationPositionFragment
    }
}
