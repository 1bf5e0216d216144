/*
 * Runs a two-page event landing flow inside an animated Compose navigation host, starting on the
 * first page. On page 1, the continue button navigates to page 2. Every other button, and the
 * close action given to PageLayout on both pages, first sets the landing shared preference through
 * getLandingActivitySharedPref. It then calls onClose, which hands the activity to the
 * post-event-page service and finishes it. Both pages build their text and button pair from
 * EventLandingText and EventLandingPageButtons, and place them with constraint links.
 */
package co.uk.dormefen.bigblueevents.landing

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import co.uk.dormefen.bigblueevents.BigBlueEvents
import co.uk.dormefen.bigblueevents.utils.SystemUIUtils
import co.uk.dormefen.commonui.utils.CommonDimensions
import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import co.uk.dormefen.bigblueevents.R
import co.uk.dormefen.bigblueevents.commonui.PageLayout
import co.uk.dormefen.bigblueevents.utils.CommonEventDimensions
import co.uk.dormefen.commonui.BodyTextWhite
import co.uk.dormefen.commonui.ImageView
import co.uk.dormefen.commonui.PrimaryButton
import co.uk.dormefen.commonui.TertiaryWhiteButton
import co.uk.dormefen.commonui.TitleTextWhite

class MainLandingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // This runs inside the setContent lambda, so it is called on the first composition and
            // again on every recomposition of this content, not only once per onCreate.
            SystemUIUtils.hideSystemUI(window)
            // screenWidth is a remember key for the graph builder and is also captured by page 2's
            // enter transition. Without the key, a changed width would leave the old offset in the
            // cached builder.
            val screenWidth = CommonDimensions.getWidth()
            val navController = rememberAnimatedNavController()
            // The builder lambda is cached and rebuilt only when navController, the activity or
            // screenWidth changes. This keeps AnimatedNavHost from receiving a new graph-building
            // lambda on every recomposition.
            val navBuilder: NavGraphBuilder.() -> Unit = remember(navController, this, screenWidth) {
                {
                    // popEnterTransition only applies when page 1 reappears after page 2 is popped
                    // off the back stack. On the first launch, page 1 is the start destination and
                    // has no custom enter transition.
                    composable(
                        route = EVENT_PAGE_1,
                        popEnterTransition = {
                            slideInHorizontally()
                        }
                    ) {
                        // Remembering on navController keeps the same lambda instance across
                        // recompositions, so EventPage1 receives a stable callback.
                        val toEventPage2 = remember(navController) {
                            { navController.navigate(EVENT_PAGE_2) }
                        }

                        // The service hand-off runs before finish(), so toNext receives the
                        // activity while it is still running. Page 2 repeats this same sequence in
                        // its own toNext.
                        val toNext = remember(this@MainLandingActivity) {
                            {
                                BigBlueEvents.getEventsServiceRetainerService().postEventPageService.toNext(
                                    this@MainLandingActivity
                                )
                                finish()
                            }
                        }
                        // Only navigateToNext leads to page 2. onClose ends the flow from page 1
                        // without ever visiting page 2.
                        EventPage1(
                            navigateToNext = toEventPage2,
                            onClose = toNext
                        )
                    }

                    // Page 2 slides in from an initial offset of screenWidth * 2. This ignores the
                    // full-width argument that slideInHorizontally passes to initialOffsetX.
                    composable(
                        route = EVENT_PAGE_2,
                        enterTransition = { slideInHorizontally(initialOffsetX = { screenWidth * 2 }) }
                    ) {

                        val toNext = remember(this@MainLandingActivity) {
                            {
                                BigBlueEvents.getEventsServiceRetainerService().postEventPageService.toNext(
                                    this@MainLandingActivity
                                )
                                finish()
                            }
                        }
                        EventPage2(
                            onClose = toNext
                        )
                    }
                }
            }
            AnimatedNavHost(
                navController = navController,
                startDestination = EVENT_PAGE_1,
                builder = navBuilder
            )
        }
    }

    companion object {
        /**
         * These route strings are used both in the composable declarations and in
         * navigate/startDestination, so all of them must stay identical.
         */
        private const val EVENT_PAGE_1 = "eventPage1"
        private const val EVENT_PAGE_2 = "eventPage2"
    }
}

/**
 * Lays out page 1 top to bottom: the tag image at the top, the text between the image bottom and
 * button1, button1 above button2, and button2 at the parent bottom. Only the skip path writes the
 * preference; continuing to page 2 does not.
 */
@Composable
fun EventPage1(navigateToNext: () -> Unit, onClose: () -> Unit) {

    val largePadding: Dp = dimensionResource(id = R.dimen.large_padding)
    val teaserImageHeight: Dp = CommonEventDimensions.teaserImageHeight
    val horizontalPadding: Dp = CommonEventDimensions.buttonHorizontalPadding
    // Main layout
    ConstraintLayout(Modifier
        .fillMaxWidth()
        .fillMaxHeight()) {
        // These references only name constraint targets. guidelines is the reference used for the
        // text block.
        val (bb_tag, button1, button2, guidelines) = createRefs()

        // The close action passed to PageLayout uses the same preference-then-onClose order as the
        // skip button.
        PageLayout({
            getLandingActivitySharedPref()
            onClose()
        }, R.drawable.event_teaser_gradient)

        ImageView(R.mipmap.bbw_tag,
                modifier = Modifier
                        .fillMaxWidth()
                        .height(teaserImageHeight)
                        .constrainAs(bb_tag) {
                            top.linkTo(parent.top)
                        })

        EventLandingText(
                modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(guidelines) {
                            top.linkTo(bb_tag.bottom)
                            // The text is linked both to the image bottom and to button1's top, so
                            // it is positioned between them rather than at a fixed offset.
                            bottom.linkTo(button1.top)
                        },
                titleText = stringResource(R.string.event_landing_page1_title),
                bodyText = stringResource(R.string.event_landing_page1_body))

        EventLandingPageButtons(
                button1Modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                                horizontal = horizontalPadding,
                                vertical = 0.dp
                        )
                        .constrainAs(button1) {
                            bottom.linkTo(button2.top)
                        },
                button2Modifier =
                Modifier
                        .fillMaxWidth()
                        .constrainAs(button2) {
                            // button2 is pinned to the parent bottom and button1 is chained above
                            // it. As a result, the whole button pair moves with the largePadding
                            // applied to button2.
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                top = 0.dp,
                                bottom = largePadding
                        ),
                { navigateToNext() },
                {
                    getLandingActivitySharedPref()
                    onClose()
                })
    }
}

/**
 * Page 2 is the last page, so both of its buttons and the PageLayout close action perform the same
 * preference write followed by onClose.
 */
@Composable
fun EventPage2(onClose: () -> Unit) {

    val largePadding: Dp = dimensionResource(id = R.dimen.large_padding)
    val basePadding: Dp = dimensionResource(R.dimen.base_padding)
    val landingImageHeight: Dp = CommonEventDimensions.landingImageHeight
    val horizontalPadding: Dp = CommonEventDimensions.buttonHorizontalPadding

    // Main layout
    ConstraintLayout(Modifier
            .fillMaxWidth()
            .fillMaxHeight()) {

        // No reference is created for the image, because it sits inside the Column and moves with
        // the text.
        val (button1, button2, guidelines) = createRefs()

        PageLayout({
            getLandingActivitySharedPref()
            onClose()
        }, R.drawable.event_teaser_center_gradient)

        Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .constrainAs(guidelines) {
                        // Only the Column's bottom is linked, to button1's top, so the text and
                        // image block sits directly above the buttons.
                        bottom.linkTo(button1.top)
                    },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

            EventLandingText(
                Modifier
                        .fillMaxWidth()
                        .padding(
                                start = 0.dp,
                                top = 0.dp,
                                bottom = basePadding,
                                end = 0.dp
                        ),
                titleText = stringResource(R.string.event_landing_page2_title),
                bodyText = stringResource(R.string.event_landing_page2_body)
            )

            ImageView(
                R.mipmap.event_page2_image,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(landingImageHeight)
            )
        }

        // The continue and skip callbacks here are identical, so both buttons on page 2 end the
        // flow in the same way.
        EventLandingPageButtons(
                button1Modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                                horizontal = horizontalPadding,
                                vertical = 0.dp
                        )
                        .constrainAs(button1) {
                            bottom.linkTo(button2.top)
                        },
                button2Modifier =
                Modifier
                        .fillMaxWidth()
                        .constrainAs(button2) {
                            bottom.linkTo(parent.bottom)
                        }
                        .padding(
                                start = horizontalPadding,
                                end = horizontalPadding,
                                top = 0.dp,
                                bottom = largePadding
                        ),
                {
                    getLandingActivitySharedPref()
                    onClose()
                },
                {
                    getLandingActivitySharedPref()
                    onClose()
                })
    }
}

/**
 * Renders a title over a body text block, both centred. The align modifiers on each child override
 * the Column's Start alignment.
 */
@Composable
fun EventLandingText(modifier: Modifier, titleText: String, bodyText: String) {
    val minimumPadding: Dp = dimensionResource(id = R.dimen.minimum_padding)

    Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {

        TitleTextWhite(
                modifier = Modifier
                        .wrapContentWidth()
                        .align(Alignment.CenterHorizontally),
                text = titleText)

        BodyTextWhite(
                modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .width((CommonDimensions.getWidth() * 0.6).dp)
                        .padding(
                                start = 0.dp,
                                top = minimumPadding,
                                bottom = 0.dp,
                                end = 0.dp
                        ),
                text = bodyText,
                align = TextAlign.Center)
    }
}

/**
 * Update the event landing shared preference for the setting to indicate the landing screen
 * has been viewed
 *
 */
private fun getLandingActivitySharedPref() {
    // This is called immediately before each onClose on both pages, and never on the page-1
    // continue path.
    BigBlueEvents.getEventsServiceRetainerService().eventsSharedPrefService.setEventLandingPref()
}

/**
 * Both buttons are emitted directly into the caller's ConstraintLayout scope, so their position
 * comes entirely from the modifiers passed in.
 */
@Composable
fun EventLandingPageButtons(
        button1Modifier: Modifier,
        button2Modifier: Modifier,
        navigateToNext: () -> Unit,
        onClose: () -> Unit
) {
    PrimaryButton(
        modifier = button1Modifier,
        text = stringResource(R.string.continue_button_text),
        onClick = navigateToNext
    )

    TertiaryWhiteButton(
        modifier = button2Modifier,
        text = stringResource(R.string.skip_button), onClick = onClose)
}

/**
 * Renders page 1 at 300 by 700 dp with empty navigation and close callbacks.
 */
@Preview(widthDp = 300, heightDp = 700)
@Composable
fun MainPagePreview() {
    // A surface container using the 'background' color from the theme
    Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colors.background
    ) {
        EventPage1(navigateToNext = {}, onClose = {})
    }
}
