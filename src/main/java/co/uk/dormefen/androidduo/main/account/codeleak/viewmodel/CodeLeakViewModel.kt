/*
 * Sends a code-leak report through the injected CodeLeakClient and publishes the server's
 * GenericResponse on responseLiveData for the UI to observe. The request runs in viewModelScope,
 * so it is cancelled when this ViewModel is cleared.
 */
package co.uk.dormefen.androidduo.main.account.codeleak.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.CodeLeakClient
import co.uk.dormefen.networkv4.globaldatas.GenericResponse

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CodeLeakViewModel : ViewModel(), KoinComponent {
    private val codeLeakClient: CodeLeakClient by inject()
    var code: String? = null
    var url: String? = null
    var company: String? = null
    var message: String? = null

    val responseLiveData: MutableLiveData<GenericResponse> = MutableLiveData()

    // The dispatcher the report runs on; defaults to IO.
    fun reportCodeLeak(
        code: String,
        url: String,
        company: String,
        message: String,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ): Job =
        viewModelScope.launch(dispatcher) {
            // The user id is read when the coroutine runs, not when reportCodeLeak is called.
            val response: GenericResponse = codeLeakClient
                .reportCodeLeak(
                    code = code,
                    url = url,
                    company = company,
                    message = message,
                    userId = getUserId(),
                )
            try {
                // postValue is used because this block runs on the given dispatcher, off the main
                // thread by default, where LiveData.setValue may not be called.
                responseLiveData.postValue(response)
            } catch (exception: Exception) {
                responseLiveData.postValue(response)
            }
        }
}
