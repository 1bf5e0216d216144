/*
 * Counts down from TimeUtils.timeCountdown and publishes the remaining milliseconds through time
 * on each tick. Only one CountDownTimer is held at a time. pauseTimer cancels and drops it, and is
 * called on finish, before a restart and when the view model is cleared.
 */
package co.uk.dormefen.bigblueevents.teaser.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.bigblueevents.utils.TimeUtils

class TeaserViewModel : ViewModel() {

    private val formatTime = MutableLiveData<Long>(0)
    val time: LiveData<Long> = formatTime

    private var countDownTimer: CountDownTimer? = null

    fun handleCountDownTimer() {
        if (countDownTimer != null) {
            pauseTimer()
        }
        startTimer()
    }

    private fun startTimer() {
        countDownTimer = object : CountDownTimer(
            TimeUtils.timeCountdown, 1
        ) {
            override fun onTick(millisRemaining: Long) {
                formatTime.value = millisRemaining
            }

            override fun onFinish() {
                pauseTimer()
            }
        }.start()
    }

    fun pauseTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCleared() {
        pauseTimer()
        super.onCleared()
    }
}
