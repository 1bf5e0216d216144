/*
 * Exercises support and messaging features for the signed-in member against the local backend's
 * store. Tickets are seeded straight into that store, and replies, device tokens and read messages
 * are checked there after the app acts. Live chat depends on the store's live chat group status,
 * and the one test that changes it restores "Online" in finally. Push and alarm tests call the
 * service or receiver directly and read the posted notifications through the NotificationManager
 * shadow. The helper click taps a row by its text, the way a finger would.
 */
package co.uk.dormefen.androidduo.support

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AlertDialog
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.DuoLifecycleEvent
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.SignedInTest
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.setup.NotificationsSetUpFragment
import co.uk.dormefen.androidduo.main.account.ticket.TicketActivity
import co.uk.dormefen.androidduo.main.inactivityalarm.NotificationAlarm
import co.uk.dormefen.androidduo.main.message.MessageActivity
import co.uk.dormefen.androidduo.main.brazemessage.BrazeMessageActivity
import androidx.appcompat.widget.Toolbar
import co.uk.dormefen.androidduo.notification.service.MyFirebaseMessagingService
import co.uk.dormefen.androidduo.repository.FirebaseRepository
import androidx.core.content.pm.ShortcutManagerCompat
import co.uk.dormefen.androidduo.services.VIRTUAL_CARD_SHORTCUT
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.livechatinc.inappchat.ChatWindowActivity
import duobackend.Ticket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs of a signed-in member (alex.morgan@example.com) around support and messages: tickets, live chat,
 * push, the message inbox, inactivity reminders.
 */
class SupportJobsTest : SignedInTest() {
    /**
     * The NotificationManager shadow, through which the notification tests read what was posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun `the ticket list shows the member's tickets and a reply reaches the store`() {
        // Seeded into the store before the ticket screen opens, so the first load includes it.
        val ticket = Ticket(store.nextId(), member.id, "Card not arrived", "It is two weeks now.", 1, "2025-11-20 10:00:00", 1)
        store.tickets.add(ticket)
        val tickets = AppDriver.run(Intent(app, TicketActivity::class.java))
        shows(tickets, "Card not arrived")

        click(tickets.window.decorView, "Card not arrived")
        shows(tickets, "It is two weeks now.")
        // The reply dialog opens from the toolbar menu, and it is read back as the latest dialog.
        shadowOf(tickets).clickMenuItem(R.id.action_add_message)
        val reply = ShadowDialog.getLatestDialog() as AlertDialog
        reply.findViewById<EditText>(R.id.message_editText)!!.setText("Thanks, still waiting.")
        reply.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The reply counts as reaching the backend once it appears as the ticket's first
        // follow-up.
        assertEquals("Thanks, still waiting.", waitFor { ticket.followUps.firstOrNull()?.message })
    }

    @Test
    fun `with live chat online a new ticket offers the chat, which opens for the member`() {
        val tickets = AppDriver.run(Intent(app, TicketActivity::class.java))
        // Gives the screen time to load the live chat status before the menu is used. The
        // add-ticket item depends on that status to offer the chat.
        AppDriver.runLooper(2_000)
        shadowOf(tickets).clickMenuItem(R.id.action_add_ticket)
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Intents for other activities are ignored. The chat window must receive the member's
        // e-mail as the visitor.
        val chat = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == ChatWindowActivity::class.java.name } }!!
        assertEquals(member.email, chat.getStringExtra("KEY_VISITOR_EMAIL"))
    }

    @Test
    fun `asked to write a ticket, the form keeps the title until a topic is chosen and is not opened again after a ticket's chat`() {
        store.tickets.add(Ticket(store.nextId(), member.id, "Refund not received", "Paid twice in May.", 1, "2025-11-21 09:00:00", 1))
        // The first live chat group is edited in place, so the app sees the change on its next
        // read. The finally block undoes it.
        @Suppress("UNCHECKED_CAST") val chat = store.data.settings.liveChatGroups[0] as MutableMap<String, Any>
        chat["routing_status"] = "Offline" // else the app offers the chat, not the form
        try {
            val tickets = AppDriver.run(Intent(app, TicketActivity::class.java).putExtra("action", "createTicket"))
            val form = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }!!
            form.findViewById<EditText>(R.id.title_editText)!!.setText("Refund")
            // A tapped positive button with no topic chosen must keep the dialog open, show the
            // topic error and keep the typed title.
            AppDriver.tap(form.getButton(DialogInterface.BUTTON_POSITIVE)) // no topic chosen
            assertTrue("the form closed", form.isShowing)
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.error_spinner)!!.visibility)
            assertEquals("Refund", form.findViewById<EditText>(R.id.title_editText)!!.text.toString())
            form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()

            click(tickets.window.decorView, "Refund not received")
            shows(tickets, "Paid twice in May.")
            (tickets as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // Waits 5 seconds for any dialog other than the dismissed form. None may appear after
            // returning from the ticket, or the create action was replayed.
            assertNull("the form opened again", waitFor(5_000) { ShadowDialog.getLatestDialog().takeIf { it !== form } })
        } finally {
            chat["routing_status"] = "Online"
        }
    }

    @Test
    fun `declining notifications in the set-up unregisters this device`() {
        // The token is stored both on the device and for the member, so both removals can be
        // checked.
        get<FirebaseRepository>(FirebaseRepository::class.java).insert("device-token-1")
        member.devices.add("device-token-1")
        throughSetUp()
        // takeIf turns false into null, so waitFor keeps polling until the device list is empty.
        waitFor { member.devices.isEmpty().takeIf { it } }
        assertTrue(member.devices.isEmpty())
        assertNull(get<FirebaseRepository>(FirebaseRepository::class.java).get())
    }

    @Test
    fun `accepting notifications in the set-up registers this device's token`() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Permission is granted first so accepting the notifications step can register a token.
        throughSetUp(accept = NotificationsSetUpFragment::class)
        val token = FirebaseApp.getInstance("Secondary").get(FirebaseMessaging::class.java).token
        // Waits for the messaging token task to complete and takes its result as the expected
        // device token.
        val device = waitFor { token.takeIf { it.isComplete } }!!.result
        assertEquals(device, waitFor { get<FirebaseRepository>(FirebaseRepository::class.java).get() })
        assertTrue(device in member.devices)
    }

    @Test
    fun `a chat push shows a notification that opens the app's chat link`() {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        DuoLifecycleEvent.state = DuoLifecycleEvent.Create // as when the push starts the app's process
        val push = Bundle().apply { putString("message", """{"name":"Support","text":"We have replied"}""") }
        // The service is created through Robolectric and given a message built from a Bundle whose
        // "message" field holds the chat JSON.
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage(push))

        val shown = notifications.allNotifications.single()
        assertEquals("Support", shadowOf(shown).contentTitle)
        assertEquals("We have replied", shadowOf(shown).contentText)
        // The notification's tap carries the chat link on the app's host in the "uri" extra.
        assertEquals("https://127.0.0.1/chat.php", shadowOf(shown.contentIntent).savedIntent.getStringExtra("uri"))
    }

    @Test
    fun `the inbox shows the member's messages, not another member's, and reading all reaches the backend`() {
        val inbox = AppDriver.run(Intent(app, MessageActivity::class.java))
        val seen = shows(inbox, "Welcome", "New gym offer")
        assertTrue(seen.none { it.contains("Renew your card") })

        shadowOf(inbox).clickMenuItem(R.id.action_read_all)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Expects exactly these message ids in the member's read set after confirming read-all.
        assertEquals(setOf(801, 803), waitFor { member.readMessages.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun `the Braze inbox builds its menu once, its read-all item hidden with nothing to read`() {
        val inbox = AppDriver.launch(Intent(app, BrazeMessageActivity::class.java))
        val menu = inbox.findViewById<Toolbar>(R.id.messages_toolbar).menu
        // The item is first found once it is hidden.
        val readAll = waitFor { menu.findItem(R.id.action_read_all)?.takeIf { !it.isVisible } }!!
        // For 3 seconds the menu must keep returning that same item instance. A rebuilt menu would
        // return a new one.
        assertNull(waitFor(3_000) { menu.findItem(R.id.action_read_all)?.takeIf { it !== readAll } })
    }

    @Test
    fun `the alarm eight days after the last login shows the 7-day reminder of not opening the app and sets the 30-day one`() {
        // Eight days of milliseconds before now: 8 × 86,400,000.
        val lastLogin = System.currentTimeMillis() - 8 * 86_400_000L
        app.sendBroadcast(Intent(app, NotificationAlarm::class.java).putExtra("loginTime", lastLogin))
        AppDriver.runLooper(500)

        val shown = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.seven_day_alarm_reminder_title), shadowOf(shown).contentTitle)
        assertEquals("You have not opened the app for a week. See what is new.", shadowOf(shown).contentText)
        assertEquals(LegacyLoginActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        val next = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        // The next alarm falls 30 days after the last login, which is 30 − 8 = 22 days from now.
        // The upper bound of 23 days leaves room for time passing during the test.
        assertTrue(next.triggerAtTime - System.currentTimeMillis() in 22 * 86_400_000L..23 * 86_400_000L)
        // The rescheduled alarm keeps the original login time, so later reminders count from the
        // same point.
        assertEquals(lastLogin, shadowOf(next.operation).savedIntent.getLongExtra("loginTime", 0))
    }

    @Test
    fun `a member with an active card gets the virtual card shortcut`() {
        selectAccountTab(throughSetUp())
        // Polls until the dynamic shortcuts include the virtual card id. Otherwise the result is
        // null and the assertion below fails.
        val ids = waitFor { ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id }.takeIf { VIRTUAL_CARD_SHORTCUT in it } }
        assertEquals(true, ids?.contains(VIRTUAL_CARD_SHORTCUT))
    }

    /** Clicks the row that shows [text], as a user taps it. */
    private fun click(root: View, text: String) {
        // Collects views whose text contains text, and the first match is used.
        val found = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        var v: View = found.first()
        // Climbs to the nearest ancestor with a click listener, so the tap lands on the row rather
        // than its label.
        while (!v.hasOnClickListeners()) v = v.parent as View
        AppDriver.tap(v)
    }
}
