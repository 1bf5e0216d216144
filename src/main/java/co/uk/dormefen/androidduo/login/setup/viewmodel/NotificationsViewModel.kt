/*
 * Stores the user's notification choice from a setup screen and then moves the flow on. update
 * picks enable or disable, and each launches a coroutine in viewModelScope on the given
 * dispatcher. That coroutine saves the status in app data, subscribes or unsubscribes the device
 * for push, and only then calls navigate on the main thread.
 */
package co.uk.dormefen.androidduo.login.setup.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.main.account.securitypreferences.service.PushNotificationService
import co.uk.dormefen.androidduo.services.AppDataService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationsViewModel : ViewModel(), KoinComponent {

    /**
     * Koin resolves both services lazily, on their first access inside the coroutine rather than
     * when the view model is built.
     */
    private val pushNotificationService: PushNotificationService by inject()
    private val appDataService: AppDataService by inject()

    /**
     * The returned Job belongs to viewModelScope, so it is cancelled when the view model is
     * cleared; the caller may pass a dispatcher other than IO.
     */
    fun update(
        isEnabled: Boolean,
        flowNavigator: IFlowNavigator,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ): Job = if (isEnabled) {

        enable(
            dispatcher = dispatcher,
            flowNavigator = flowNavigator
        )

    } else {

        disable(
            dispatcher = dispatcher,
            flowNavigator = flowNavigator
        )
    }

    private fun enable(flowNavigator: IFlowNavigator, dispatcher: CoroutineDispatcher = Dispatchers.IO) = viewModelScope.launch(dispatcher) {

        // 1. update local in app data status
        appDataService.updateNotificationStatus(AppDataStatus.ENABLED)

        // 2. ensure device is registered for push notifications
        pushNotificationService.subscribeToPushNotification()

        // 3. navigate to next screen

        withContext(Dispatchers.Main) {
            // Reached only if both earlier calls return without throwing, so any failure there
            // skips navigation.
            flowNavigator.navigate()
        }

    }

    private fun disable(flowNavigator: IFlowNavigator, dispatcher: CoroutineDispatcher = Dispatchers.IO) = viewModelScope.launch(dispatcher) {

        // 1. update local in app data status
        appDataService.updateNotificationStatus(AppDataStatus.DISABLED)

        // 2. ensure device is un-registered for push notifications
        pushNotificationService.unsubscribeToPushNotification()

        // 3. navigate to next screen

        withContext(Dispatchers.Main) {
            // As in enable, navigation runs on Main and waits until the status is saved and the
            // unsubscribe call returns.
            flowNavigator.navigate()
        }
    }
}
