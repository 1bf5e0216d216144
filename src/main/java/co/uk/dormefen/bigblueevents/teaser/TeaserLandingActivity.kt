package co.uk.dormefen.bigblueevents.teaser

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import co.uk.dormefen.bigblueevents.R
import co.uk.dormefen.bigblueevents.teaser.viewmodel.TeaserViewModel
import co.uk.dormefen.bigblueevents.utils.SystemUIUtils
import co.uk.dormefen.bigblueevents.utils.TimeUtils
import java.util.Calendar
import java.util.TimeZone

class TeaserLandingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SystemUIUtils.hideSystemUI(window)
            val teaserViewModel: TeaserViewModel = viewModel<TeaserViewModel>()
            val timeZone = stringResource(R.string.time_zone)
            // MILLISECOND is not set below, so both calendars keep the current milliseconds.
            val dateNow = Calendar.getInstance()
            val gameDate = Calendar.getInstance()

            gameDate[Calendar.YEAR] = 2023
            gameDate[Calendar.MONTH] = 5 // 6 month (JUNE)
            gameDate[Calendar.DATE] = 30
            gameDate[Calendar.HOUR_OF_DAY] = 9
            gameDate[Calendar.MINUTE] = 0
            gameDate[Calendar.SECOND] = 0
            gameDate.timeZone = TimeZone.getTimeZone(timeZone)

            val currentDate = dateNow.timeInMillis
            val gameDateMillis = gameDate.timeInMillis
            // This turns negative once the game date has passed.
            TimeUtils.timeCountdown = gameDateMillis - currentDate

            // This must follow the assignment above, because the timer reads
            // TimeUtils.timeCountdown when it is constructed.
            teaserViewModel.handleCountDownTimer()

            TeaserPage(teaserViewModel)
        }
    }
}
