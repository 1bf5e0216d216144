package co.uk.dormefen.bigblueevents

import android.app.Activity
import android.content.Intent
import android.os.Build

import co.uk.dormefen.bigblueevents.landing.MainLandingActivity
import co.uk.dormefen.bigblueevents.teaser.TeaserLandingActivity
import co.uk.dormefen.bigblueevents.utils.IEventsServiceRetainerService

/**
 * Keeps the service for the event screens. getEventsServiceRetainerService throws until startEvent
 * has stored it.
 */
object BigBlueEvents {
	private var eventsServiceRetainerService: IEventsServiceRetainerService? = null

	fun startEvent(context: Activity, eventsServiceRetainerService: IEventsServiceRetainerService, isMainEvent: Boolean) {
		// Stored before the activity starts, so the new screen can already fetch it.
		this.eventsServiceRetainerService = eventsServiceRetainerService
		if (isMainEvent) {
			context.startActivity(Intent(context, MainLandingActivity::class.java))
		} else {
			context.startActivity(Intent(context, TeaserLandingActivity::class.java))
		}
		// API 34 and later use overrideActivityTransition, and older versions use the deprecated
		// call. Both slide the new screen up using R.anim.none for the old one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
			context.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, R.anim.slide_up, R.anim.none);
		} else {
			@Suppress("DEPRECATION")
			context.overridePendingTransition(R.anim.slide_up, R.anim.none)
		}
	}

	fun getEventsServiceRetainerService(): IEventsServiceRetainerService =
		eventsServiceRetainerService ?: throw Exception("IEventsServiceRetainerService has not been initialised")

}
