package co.uk.dormefen.androidduo.main.mobilenumber.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.repository.ISelectCountryRepository
import co.uk.dormefen.networkv4.utils.Country
import co.uk.dormefen.networkv4.utils.DefaultCountryProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectCountryViewModel : ViewModel(), KoinComponent {

    private val repository: ISelectCountryRepository by inject()

    val countries: MutableLiveData<List<Country>> = MutableLiveData()

    private var filterJob: Job? = null
    /**
     * Starts at the default country, so a selection exists before any fetch or match.
     */
    val selectedCountry: MutableLiveData<Country> =
        MutableLiveData(DefaultCountryProvider.defaultValue())

    /**
     * Fetch the list of countries and publish to [countries].
     *
     * @param dispatcher Coroutine dispatcher.
     */
    fun fetchCountries(dispatcher: CoroutineDispatcher = Dispatchers.IO): Job =
        viewModelScope.launch(dispatcher) {
            // postValue is needed because this runs on the IO dispatcher by default, where
            // setValue would throw.
            countries.postValue(repository.getValue())
        }

    /**
     * Select a intenational dialling code.
     *
     * @param index The index of the selected country from the current list of [countries].
     */
    fun selectCountry(index: Int) =
        selectedCountry.postValue(countries.value?.getOrNull(index)
            ?: DefaultCountryProvider.defaultValue())

    /**
     * Filter the list of country results by text entry.
     *
     * @param term The word to filter with.
     * @param dispatcher A coroutine dispatcher.
     */
    fun filter(term: String, dispatcher: CoroutineDispatcher = Dispatchers.IO) =
        filterJob.let { previous ->
            viewModelScope.launch(dispatcher) {
                previous?.cancelAndJoin()
                // Each call filters the full repository list, so successive terms don't narrow an
                // earlier result. Matching is case-sensitive.
                countries.postValue(repository.getValue()
                    .filter { it.name.contains(term) })
            }.also { filterJob = it }
        }

    /**
     * Select a country using an international dial code.
     *
     * @param countryCode The international dial code of the country.
     */
    fun selectCountry(countryCode: String, dispatcher: CoroutineDispatcher = Dispatchers.Main) =
        viewModelScope.launch(dispatcher) {
            // A blank code leaves the current selection unchanged.
            if (countryCode.isEmpty() || countryCode.isBlank()) {
                return@launch
            }

            // Searches the list as currently published, which may already be filtered. With no
            // match the selection stays unchanged.
            countries.value?.let { countries ->
                countries
                    .indexOfFirst { country -> country.callingCode == countryCode }
                    .takeIf { it > -1 }
                    ?.let { selectCountry(index = it) }
            }
        }
}
