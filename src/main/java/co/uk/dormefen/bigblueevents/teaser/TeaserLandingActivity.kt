/*
 * Shows a full-screen countdown to a fixed moment and offers two ways off the page. The activity
 * computes the milliseconds between now and that moment and stores them in
 * TimeUtils.timeCountdown. Only then does it ask TeaserViewModel to start its timer, which reads
 * that shared value. TeaserPage observes the remaining time, splits it into days, hours, minutes
 * and seconds with the TimeUtils extensions, and recomposes on each tick. Both exits pause the
 * timer, hand the activity to a retained service for navigation and then finish it.
 */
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import co.uk.dormefen.bigblueevents.BigBlueEvents
import co.uk.dormefen.bigblueevents.commonui.PageLayout
import co.uk.dormefen.bigblueevents.utils.CommonEventDimensions
import co.uk.dormefen.commonui.LargeTextWhite
import co.uk.dormefen.commonui.LargeTextYellow
import co.uk.dormefen.commonui.MediumTextWhite
import co.uk.dormefen.commonui.PrimaryButton
import co.uk.dormefen.commonui.TitleTextWhite
import co.uk.dormefen.commonui.ImageView
import co.uk.dormefen.commonui.utils.getActivity

class TeaserLandingActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SystemUIUtils.hideSystemUI(window)
            // viewModel() returns an instance scoped to this activity, and that same instance is
            // passed to TeaserPage explicitly.
            val teaserViewModel: TeaserViewModel = viewModel<TeaserViewModel>()
            // The zone ID comes from a string resource, and java.util.TimeZone falls back to GMT
            // for an ID it does not recognise.
            val timeZone = stringResource(R.string.time_zone)
            val dateNow = Calendar.getInstance()
            val gameDate = Calendar.getInstance()

            gameDate[Calendar.YEAR] = 2023
            gameDate[Calendar.MONTH] = 5 // 6 month (JUNE)
            gameDate[Calendar.DATE] = 30
            gameDate[Calendar.HOUR_OF_DAY] = 9
            gameDate[Calendar.MINUTE] = 0
            gameDate[Calendar.SECOND] = 0
            // The zone is applied after the fields are set, so the wall-clock values above are
            // read in that zone rather than the device's.
            gameDate.timeZone = TimeZone.getTimeZone(timeZone)

            val currentDate = dateNow.timeInMillis
            val gameDateMillis = gameDate.timeInMillis
            // Positive while the target lies ahead, e.g. 90,061,000 ms for one day, one hour, one
            // minute and one second, and negative once it has passed. It must be written before
            // the timer starts, because the view model reads it only at that point.
            TimeUtils.timeCountdown = gameDateMillis - currentDate

            // Restarts rather than stacks: any timer the view model already holds is cancelled
            // first.
            teaserViewModel.handleCountDownTimer()

            TeaserPage(teaserViewModel)
        }
    }
}

/**
 * Places the tag image at the top, the countdown in the middle and the info button at the bottom.
 * Through the default model the preview can call it with no timer started, so every field shows
 * 00.
 */
@Composable
fun TeaserPage(model: TeaserViewModel = viewModel()) {

    val activity = getActivity()
    val basePadding = dimensionResource(R.dimen.base_padding)
    val largePadding = dimensionResource(R.dimen.large_padding)
    val teaserImageHeight = CommonEventDimensions.teaserImageHeight
    val horizontalPadding = CommonEventDimensions.buttonHorizontalPadding
    // Each tick posts a new value, so this read recomposes the page; the initial 0 gives 00 in
    // every field.
    val time by model.time.observeAsState(0L)

    // remember, keyed on the model and activity, keeps the same lambda across the per-tick
    // recompositions.
    val onNextClick = remember(model, activity) {
        {
            // Cancelling first stops further ticks from posting to a page that is being left.
            model.pauseTimer()
            BigBlueEvents.getEventsServiceRetainerService().postEventPageService.toNext(activity)
            activity.finish()
        }
    }

    val onInfoClick = remember(model, activity) {
        {
            model.pauseTimer()
            BigBlueEvents.getEventsServiceRetainerService().redirectToEventLandingService.redirect(
                activity
            )
            activity.finish()
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
    ) {
        val (bbwTag, button, countdown) = createRefs()

        // Drawn first, so later children are stacked over it, and it gets the same handler as the
        // next action.
        PageLayout(
            action = onNextClick,
            image = R.drawable.event_teaser_gradient
        )

        ImageView(
            id = R.mipmap.bbw_tag,
            modifier = Modifier
                .fillMaxWidth()
                .height(teaserImageHeight)
                .constrainAs(bbwTag) {
                    centerHorizontallyTo(parent)
                    top.linkTo(parent.top)
                }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(countdown) {
                    // The top and bottom links that follow replace the anchors from vertical
                    // centring, so the column sits centred in the gap between the tag image and
                    // the button.
                    centerHorizontallyTo(parent)
                    centerVerticallyTo(parent)
                    top.linkTo(bbwTag.bottom)
                    bottom.linkTo(button.top)
                }
        ) {

            TitleTextWhite(
                text = stringResource(id = R.string.teaser_page_title),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )

            Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                // The days value uses the yellow-text variant, and the other three share white
                // text.
                CountDownTitleIndicator(
                    title = stringResource(R.string.teaser_page_days),
                    time = with(TimeUtils) { time.formatDays() }
                )
                CountDownIndicator(
                    title = stringResource(R.string.teaser_page_hours),
                    time = with(TimeUtils) { time.formatHours() }
                )
                CountDownIndicator(
                    title = stringResource(R.string.teaser_page_mins),
                    time = with(TimeUtils) { time.formatMinutes() }
                )
                CountDownIndicator(
                    title = stringResource(R.string.teaser_page_secs),
                    time = with(TimeUtils) { time.formatSeconds() }
                )
            }

        }

        PrimaryButton(
            text = stringResource(id = R.string.teaser_page_info_button),
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(button) {
                    centerHorizontallyTo(parent)
                    bottom.linkTo(parent.bottom)
                }
                .padding(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = basePadding,
                    bottom = largePadding
                ),
            onClick = onInfoClick
        )
    }

}

@Composable
private fun CountDownIndicator(time: String, title: String) {
    CountDownIndicator(
        valueContent = {
            LargeTextWhite(
                text = time,
                modifier = it,
            )
        },
        titleContent = {
            MediumTextWhite(
                text = title,
                modifier = it,
            )
        }
    )
}

/**
 * Same layout as CountDownIndicator, but the value is drawn in yellow.
 */
@Composable
private fun CountDownTitleIndicator(time: String, title: String) {
    CountDownIndicator(
        valueContent = {
            LargeTextYellow(
                text = time,
                modifier = it,
            )
        },
        titleContent = {
            MediumTextWhite(
                text = title,
                modifier = it,
            )
        }
    )
}

/**
 * Stacks the value slot over the title slot and supplies each one's centring modifier, so callers
 * choose only the text style. The title gets a small top gap.
 */
@Composable
private fun CountDownIndicator(
    valueContent: @Composable (Modifier) -> Unit,
    titleContent: @Composable (Modifier) -> Unit
) {

    val basePadding = dimensionResource(R.dimen.base_padding)
    val minimumPadding = dimensionResource(R.dimen.minimum_padding)

    Column(
        verticalArrangement = Arrangement.Bottom,
        modifier = Modifier.padding(basePadding)
    ) {
        valueContent(
            Modifier.align(Alignment.CenterHorizontally)
        )
        titleContent(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = minimumPadding)
        )
    }

}

@Preview
@Composable
fun TeaserPreview() {
    TeaserPage()
}

private const val MONTH = 5
private const val YEAR = 2023
private const val START_TIME = 9
private const val START_TIME_MINS = 0
private const val DATE = 30
