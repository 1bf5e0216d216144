/*
 * Drives the event screens the way the app does after login. The launcher activity is started,
 * BigBlueEvents.startEvent is called on it with the service Koin provides, and the activity intent
 * it records is then launched as the page. The Compose screens are read and clicked through their
 * semantics trees. composeNodes collects every node under a window, composeTexts flattens their
 * Text values, and click invokes the nearest clickable ancestor of the node whose text matches
 * exactly. A second class points a system property at a Remote Config file before any of its tests
 * and clears it afterwards, so its app starts with showEventLanding on.
 */
package co.uk.dormefen.androidduo.events

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.ViewRootForTest
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.redirect.RedirectActivity
import co.uk.dormefen.bigblueevents.BigBlueEvents
import co.uk.dormefen.bigblueevents.landing.MainLandingActivity
import co.uk.dormefen.bigblueevents.teaser.TeaserLandingActivity
import duobackend.REMOTE_CONFIG_FILE_PROPERTY
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf

/** The event pages, started as the post-login navigation starts them (BigBlueEvents.startEvent with Koin's service). */
class EventJobsTest : AppTest() {
    /**
     * Typed as DuoApplication, so the test fails at once if the application under test is of
     * another class.
     */
    private val app = ApplicationProvider.getApplicationContext<DuoApplication>()

    private fun startEvent(isMainEvent: Boolean): Activity {
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and !!
        // turns that into an immediate failure.
        val host = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Koin's get throws if no such service is declared, so a missing module fails here and not
        // inside the event code.
        BigBlueEvents.startEvent(host, get(co.uk.dormefen.bigblueevents.utils.IEventsServiceRetainerService::class.java), isMainEvent)
        // Robolectric records started activities instead of running them. This takes the intent
        // startEvent recorded on the host and launches it as the page under test.
        val page = AppDriver.launch(shadowOf(host).nextStartedActivity)
        AppDriver.runLooper(1000)
        return page
    }

    @Test
    fun `the teaser counts down to the event, and its info button leads on into the app`() {
        val teaser = startEvent(isMainEvent = false)

        // An exact class match, so isMainEvent = false must pick the teaser and not the main
        // landing.
        assertEquals(TeaserLandingActivity::class.java, teaser.javaClass)
        val texts = texts(teaser)
        // All five labels must be present. The full list goes into the failure message to show
        // what the screen held instead.
        assertTrue(texts.toString(), listOf("Coming soon", "Days", "Hours", "Mins", "Secs").all { it in texts })

        click(teaser, "Find out more")
        AppDriver.runLooper(1500)

        // The click must both finish the teaser and record a start of RedirectActivity. Both are
        // read from the teaser's own shadow.
        assertTrue(teaser.isFinishing)
        // The teaser's link flag (eventTeaserDeeplink) is not in the Remote Config flags: its value is empty, not null.
        assertEquals(RedirectActivity::class.java.name, shadowOf(teaser).nextStartedActivity?.component?.className)
    }

    @Test
    fun `the main event landing goes from its first page to the second on Continue`() {
        val landing = startEvent(isMainEvent = true)

        assertEquals(MainLandingActivity::class.java, landing.javaClass)
        assertTrue(texts(landing).toString(), "Welcome to the event" in texts(landing))

        click(landing, "Continue")
        AppDriver.runLooper(1500)

        // Still the same activity: Continue changes the page within MainLandingActivity, with no
        // new activity started.
        assertTrue(texts(landing).toString(), "Event offers" in texts(landing))
    }

    private fun texts(activity: Activity) = composeTexts(activity.window.decorView)

    /**
     * Matching is by exact equality of a Text entry, and first() throws if no node has it. Labels
     * often sit on a child of the clickable node in the unmerged tree, so the walk climbs parents
     * until one carries OnClick, and it throws if none does.
     */
    private fun click(activity: Activity, text: String) {
        val node = composeNodes(activity.window.decorView)
            .first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}

/** After sign-in: with showEventLanding on in the Remote Config flags from the app's start, the set-up leads to the event pages. */
class EventLandingSignInTest : SignedInTest() {
    companion object {
        @BeforeClass @JvmStatic
        fun flagOn() {
            // A temporary file, removed when the JVM exits, so repeated runs leave nothing behind.
            val flags = File.createTempFile("remoteconfig", ".json").apply { deleteOnExit() }
            flags.writeText("""{"entries": {"showEventLanding": "true"}, "state": "UPDATE"}""")
            // Set before any test of the class runs, so the app starts with this file as its
            // flags.
            System.setProperty(REMOTE_CONFIG_FILE_PROPERTY, flags.path)
        }

        /**
         * Clearing the property keeps the flag from reaching later test classes in the same JVM.
         */
        @AfterClass @JvmStatic
        fun flagOff() { System.clearProperty(REMOTE_CONFIG_FILE_PROPERTY) }
    }

    @Test
    fun `with the event landing flag on, sign-in and the set-up lead to the event pages`() {
        // The activity reached at the end of the set-up must be the main landing itself and not
        // the main shell.
        assertEquals(MainLandingActivity::class.java, throughSetUp().javaClass)
    }
}

/** The Compose semantics nodes shown under [root] (a window's decor view). */
internal fun composeNodes(root: View): List<SemanticsNode> {
    // Nodes are appended in pre-order, parents before children, across every Compose root under
    // the view.
    val out = mutableListOf<SemanticsNode>()
    fun add(n: SemanticsNode) { out += n; n.children.forEach(::add) }
    fun walk(view: View) {
        // Compose's host views implement ViewRootForTest. The unmerged tree keeps each Text on its
        // own node instead of folding labels into their clickable parents, which is what click
        // relies on. The walk goes on into child views even after a Compose root.
        if (view is ViewRootForTest) add(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    walk(root)
    return out
}

/**
 * Each node's Text is a list of AnnotatedString, and nodes without one add nothing, so the result
 * is every text shown, in tree order.
 */
internal fun composeTexts(root: View) =
    composeNodes(root).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
