package co.uk.dormefen.bigblueevents.landing

import androidx.compose.runtime.Composable

// Shows [EventPage2] with a no-op action.
internal object ComposableSingletons {
    /**
     * Kept in an object so every use shares one lambda instance.
     */
    internal val lambda1Instance =
        @Composable {
            EventPage2 {
            }
        }
}
