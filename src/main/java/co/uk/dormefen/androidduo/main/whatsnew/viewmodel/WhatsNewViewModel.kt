/*
 * Holds a LiveData screen state that dismiss and next set, and dismiss also calls the injected
 * repository's insert.
 */
package co.uk.dormefen.androidduo.main.whatsnew.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.repository.WhatsNewRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WhatsNewViewModel : ViewModel(), KoinComponent{

    private val repository: WhatsNewRepository by inject()

    val state = MutableLiveData<State>()

    enum class State{
        Dismissed,
        Next,
    }

    fun shouldDisplay() = false

    fun dismiss() {
        // postValue queues the change for the main thread, so observers may see Dismissed only
        // after insert has already run.
        state.postValue(State.Dismissed)
        repository.insert()
    }

    fun next() {
        state.postValue(State.Next)
    }
}
