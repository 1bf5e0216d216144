/*
 * Polls a waiting-room endpoint and exposes the outcome to the UI as a StateFlow. onStart must run
 * before timerTriggered, because it builds the Retrofit client and ApiService that every poll
 * uses. Each poll reads the HTTP status. A 429 response with a parsable body moves the state to
 * Error with the server's waiting room. Any other response moves it to Success.
 */
package co.uk.dormefen.androidduo.main.waitingroom.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoom
import co.uk.dormefen.networkv4.globaldatas.waitingroom.WaitingRoomResponse
import co.uk.dormefen.networkv4.utils.HttpClientFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

class WaitingRoomViewModel(waitingRoom: WaitingRoom) : ViewModel(), KoinComponent {

    /**
     * This is a resource key handed to StringUtils.getStringRes, not the URL itself.
     */
    private val API_BASE_URL = "API_BASE_URL"

    private lateinit var retrofit: Retrofit
    private lateinit var apiService: ApiService

    /**
     * The state starts as Error with the waiting room passed in, so the UI shows the waiting room
     * until a poll reports otherwise.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Error(waitingRoom))
    val uiState: StateFlow<UiState> = _uiState

    fun onStart() {
        retrofit = Retrofit.Builder()
            .client(HttpClientFactory.createHttpClient())
            .baseUrl(StringUtils.getStringRes(API_BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    fun timerTriggered() {
        // If onStart has not run, the lateinit access throws inside the outer try, and the
        // exception is swallowed.
        viewModelScope.launch {
            try {
                val response = apiService.getWaitingRoomStatus()
                try {
                    if (response.isSuccessful) {
                        _uiState.value = UiState.Success
                    } else if (response.code() == 429) {
                        // The waiting-room data comes from the error body. A missing body or
                        // invalid JSON gives null.
                        val waitingRoomResponse: WaitingRoomResponse? = response.errorBody()?.string()?.let {
                            try {
                                Gson().fromJson(it, object : TypeToken<WaitingRoomResponse>() {}.type)
                            } catch (e: Exception) {
                                null
                            }
                        }

                        // When no waiting room could be read, the previous state is kept rather
                        // than switched.
                        if (waitingRoomResponse != null) {
                            _uiState.value = UiState.Error(waitingRoomResponse.waitingRoom)
                        }
                    } else {
                        _uiState.value = UiState.Success // Treat other responses as success
                    }
                } catch (e: Exception) {
                    // Ignore errors
                }
            } catch (e: Exception) {
                // Ignore errors
            }
        }
    }

    interface ApiService {
        /**
         * With Response<Any>, the status code and error body stay readable without a typed success
         * model.
         */
        @GET("waitingRoom")
        suspend fun getWaitingRoomStatus(): Response<Any>
    }

    sealed interface UiState {
        data class Error(val waitingRoom: WaitingRoom) : UiState
        data object Success : UiState
    }
}
