package co.uk.dormefen.bigblueevents

import android.app.Activity
import android.content.Intent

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
		// overrideActivityTransition would only apply to this activity, so the deprecated call is
		// used on all versions. It slides the new screen up using R.anim.none for the old one.
		@Suppress("DEPRECATION")
		context.overridePendingTransition(R.anim.slide_up, R.anim.none)
	}

	fun getEventsServiceRetainerService(): IEventsServiceRetainerService =
		eventsServiceRetainerService ?: throw Exception("IEventsServiceRetainerService has not been initialised")

}
