/*
 * Registration step where the user picks a service (UserType) from a filterable list. The
 * selection is kept in the activity-scoped RegistrationEventViewModel, which the registration
 * steps share. The list contents sit in a fragment-scoped FilterableListViewModel, bound by the
 * UserType qualifier. Available services reach the list through observeData, and a tapped row is
 * resolved and stored as the selected user type, which enables advancing. Advancing requests
 * trusts data and then goes to the division selection step.
 */
package co.uk.dormefen.androidduo.registration

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.di.RegistrationFilteredVMQualifier
import co.uk.dormefen.androidduo.registration.viewmodel.FilterableListViewModel
import co.uk.dormefen.androidduo.registration.viewmodel.RegistrationEventViewModel
import co.uk.dormefen.networkv4.globaldatas.lookups.UserType
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.qualifier

abstract class AbstractRegistrationSelectServiceFragment :
    RegistrationListFragment<UserType>() {
    protected val eventViewModel: RegistrationEventViewModel by activityViewModel()
    private val serviceViewModel: FilterableListViewModel<UserType> by viewModel(RegistrationFilteredVMQualifier.UserType.qualifier)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logEvent(AnalyticsEvent.RegisterService)
        eventViewModel.availableServicesLiveData.observe(viewLifecycleOwner) { observeData(it) }
        // A failed lookups load leaves the list empty. Its error is shown here and cleared, so the
        // terms step does not show it again.
        eventViewModel.registrationErrorLiveData.observe(viewLifecycleOwner) {
            // Setting the value to null on the next line also reaches this observer. Returning
            // early on null stops a second dialog from opening.
            if (it == null) return@observe
            eventViewModel.registrationErrorLiveData.value = null
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.error_alert_title)
                .setMessage(R.string.error_alert_message_2)
                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onSelectedItem(position: Int) {
        eventViewModel.selectService(serviceViewModel.selectItem(position))
    }

    /**
     * Advancing stays blocked until a service has been selected.
     */
    override fun canAdvance() = eventViewModel.selectedUserType != null

    override val viewModel get() = serviceViewModel

    override fun getSelectedItem() = eventViewModel.selectedUserType

    override fun nextAction() {
        // Trusts are requested before the base class runs its advance handling.
        eventViewModel.getAvailableTrustsLiveData_2()
        super.nextAction()
    }

    override fun nextDestination() =
        R.id.action_registrationSelectServiceFragment_to_registrationSelectDivisionFragment
}
