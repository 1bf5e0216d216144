/*
 * Holds a view model whose setUp asks a SharedDataService to fetch data, with the service supplied
 * by Koin.
 */
package co.uk.dormefen.androidduo.main.shared

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import co.uk.dormefen.androidduo.services.SharedDataService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SharedDataViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Koin resolves this lazily on first access, so SharedDataService must be registered in a Koin
     * module before setUp runs.
     */
    private val sharedDataService: SharedDataService by inject()

    fun setUp() {
        Thread()
        sharedDataService.fetchData()
    }

}
