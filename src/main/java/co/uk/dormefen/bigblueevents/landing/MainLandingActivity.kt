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

class MainLandingActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SystemUIUtils.hideSystemUI(window)
            val screenWidth = CommonDimensions.width
            val navController = rememberAnimatedNavController()
            // Keyed on these values so the graph is rebuilt only when the controller, activity or
            // screen width changes, not on every recomposition.
            val navBuilder: NavGraphBuilder.() -> Unit = remember(navController, this, screenWidth) {
                {
                    composable(
                        route = EVENT_PAGE_1,
                        popEnterTransition = {
                            slideInHorizontally()
                        }
                    ) {
                        // Remembered so EventPage1 gets the same lambda across recompositions.
                        val toEventPage2 = remember(navController) {
                            { navController.navigate(EVENT_PAGE_2) }
                        }

                        val toNext = remember(this@MainLandingActivity) {
                            {
                                BigBlueEvents.eventsServiceRetainerService.postEventPageService.toNext(
                                    this@MainLandingActivity
                                )
                                // Called after toNext so the activity is still live when handed
                                // over, and back does not return to these pages.
                                finish()
                            }
                        }
                        EventPage1(
                            toEventPage2 = toEventPage2,
                            toNext = toNext
                        )
                    }

                    composable(
                        route = EVENT_PAGE_2,
                        enterTransition = { slideInHorizontally(initialOffsetX = { screenWidth * 2 }) }
                    ) {

                        val toNext = remember(this@MainLandingActivity) {
                            {
                                BigBlueEvents.eventsServiceRetainerService.postEventPageService.toNext(
                                    this@MainLandingActivity
                                )
                                finish()
                            }
                        }
                        EventPage2(
                            toNext = toNext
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
         * Each route must match between its composable, navigate and startDestination.
         */
        private const val EVENT_PAGE_1 = "eventPage1"
        private const val EVENT_PAGE_2 = "eventPage2"
    }
}
