package co.uk.dormefen.androidduo.main.mobilenumber.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CaptureMobileNumberNavigationViewModel : ViewModel() {

    /**
     * Keeps the last posted destination, so an observer that subscribes later still receives it.
     * postValue may be called from any thread.
     */
    val destination: MutableLiveData<Destination> = MutableLiveData()

    /**
     * Begin select country navigation.
     *
     * @param navigationActionId The current navigation action id.
     */
    fun selectCountry(navigationActionId: Int) {
        // Several posts made before the main thread runs deliver only the last one.
        destination.postValue(
            Destination.SelectCountry(
                navigationActionId = navigationActionId
            )
        )
    }

    /**
     * Notify navigation is done.
     */
    fun done() {
        destination.postValue(Destination.Done)
    }

    /**
     * Destinations representing a navigation action.
     */
    sealed interface Destination {
        data class SelectCountry(val navigationActionId: Int) : Destination
        object Done : Destination
    }
}
