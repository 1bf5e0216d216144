package co.uk.dormefen.androidduo.main.waitingroom

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs the given task repeatedly while the application is in the foreground.
 * The repetition stops when the app goes to the background and restarts
 * when it comes back, as long as it has not been stopped explicitly.
 */
class ForegroundTaskRunner(private val task: () -> Unit) : DefaultLifecycleObserver {

    private var isAppInForeground = false
    private var job: Job? = null
    private var intervalMillis: Long = 0
    private var isTaskRunning = false

    /**
     * Observes the whole process, so onStart and onStop track the app as a whole, not one screen.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * Resumes with the last interval only if the task was started and not stopped since.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        isAppInForeground = true
        if (isTaskRunning) {
            startRepeatingTask(intervalMillis)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isAppInForeground = false
        // isTaskRunning is left set so that onStart can restart the loop.
        job?.cancel()
        job = null
    }

    fun startRepeatingTask(repeatIntervalMillis: Long) {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        intervalMillis = repeatIntervalMillis
        isTaskRunning = true
        // The first run waits one full interval: 5000 ms gives the first task at 5 s. If this
        // starts in the background, the loop exits without running, and onStart restarts it.
        job = CoroutineScope(Dispatchers.Main).launch {
            delay(repeatIntervalMillis)
            while (isAppInForeground) {
                task()
                delay(repeatIntervalMillis)
            }
        }
    }

    fun stopRepeatingTask() {
        job?.cancel()
        job = null
        isTaskRunning = false
        isAppInForeground = false
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
    }
}
