/*
 * Runs an inactivity reminder chain driven by broadcasts. onReceive reads the last login time and
 * a 7-day-reminder flag from the intent extras and hands them to handleNotificationAlarm. That
 * method asks InactivityAlarmService which stage the login age falls in, re-arms this same
 * receiver with the next delay, and posts the matching reminder through sendNotification. All
 * state travels in the alarm intent's extras, so nothing is kept between broadcasts.
 */
package co.uk.dormefen.androidduo.main.inactivityalarm

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.main.inactivityalarm.service.InactivityAlarmService
import co.uk.dormefen.androidduo.main.inactivityalarm.service.SEVEN_DAYS
import co.uk.dormefen.androidduo.main.inactivityalarm.service.SIXTY_DAYS
import co.uk.dormefen.androidduo.main.inactivityalarm.service.TWENTY_THREE_DAYS
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.networkv4.utils.currentTimeMillis

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * ALARM_ID is used offset by one as the request code of the notification's tap intent and offset
 * by two as the notification id.
 */
private const val ALARM_ID = 200929
private const val LOGIN_TIME = "loginTime"
private const val SEVEN_DAY_REMINDER_SENT = "7DayReminderSent"
private const val TAG = "NotificationAlarm"

/**
 * This class is no longer needed; it is deprecated and a candidate for removal.
 */
@Deprecated("Not needed")
class NotificationAlarm : BroadcastReceiver(), KoinComponent {

    private val notificationService: NotificationService by inject()
    private val inactivityAlarmService: InactivityAlarmService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        Log.v(TAG, "Notification service started")
        // Missing extras read as 0 and false, so a broadcast without a login time fails the check
        // below and does nothing.
        val lastLogin = intent.getLongExtra(LOGIN_TIME, 0)
        val hasSent7DayReminder = intent.getBooleanExtra(SEVEN_DAY_REMINDER_SENT, false)
        if (lastLogin > 0)
            handleNotificationAlarm(context, lastLogin, hasSent7DayReminder)
        Log.v(TAG, "Notification service finished")
    }

    fun handleNotificationAlarm(context: Context, lastLogin: Long, hasSent7DayReminder: Boolean) {
        Log.d(TAG, "last login = $lastLogin")

        // The stage checks run in order and only the first one that matches acts; if none match,
        // no alarm is set and no notification is shown.
        if (inactivityAlarmService.isInitialAlarm(lastLogin)) {
            Log.d(TAG, "Notification alarm set for 7th Day")

            // Create next alarm and set to come after 7 days
            setAlarm(
                context,
                SEVEN_DAYS,
                lastLogin,
                hasSent7DayReminder
            )
        } else if (inactivityAlarmService.is7DayAlarm(lastLogin)) {
            Log.d(TAG, "Notification alarm set for 30th Day")
            // Create next alarm and set to come after 30 days (so +23 days)
            setAlarm(
                context,
                TWENTY_THREE_DAYS,
                lastLogin,
                hasSent7DayReminder
            )

            //send seven day reminder if one has not been sent yet
            if (!hasSent7DayReminder) {
                // Only this stage consults the flag; the 30- and 90-day reminders are posted
                // without checking it.
                sendNotification(
                    context,
                    R.string.seven_day_alarm_reminder_title,
                    R.string.seven_day_alarm_reminder_text
                )
            }
        } else if (inactivityAlarmService.is30DayAlarm(lastLogin)) {
            Log.d(TAG, "Notification alarm set for 90th Day")
            // Create next alarm and set to come after 90 days (so +60 days)
            setAlarm(
                context,
                SIXTY_DAYS,
                lastLogin,
                hasSent7DayReminder
            )
            sendNotification(
                context,
                R.string.thirty_day_alarm_reminder_title,
                R.string.thirty_day_alarm_reminder_text
            )
        } else if (inactivityAlarmService.is90DayAlarm(lastLogin)) {
            // This branch has no setAlarm call, so the 90-day stage ends the chain of alarms.
            sendNotification(
                context,
                R.string.ninety_day_alarm_reminder_title,
                R.string.ninety_day_alarm_reminder_text
            )
            Log.d(TAG, "Notification alarm NOT set")
        }
    }

    private fun setAlarm(
        context: Context,
        delay: Long,
        lastLogin: Long,
        hasSent7DayReminder: Boolean
    ) {
        // The intent targets this receiver itself, so each alarm re-enters onReceive with the same
        // login time and flag.
        val intent = Intent(context, NotificationAlarm::class.java)
        intent.putExtra(LOGIN_TIME, lastLogin)
        intent.putExtra(SEVEN_DAY_REMINDER_SENT, hasSent7DayReminder)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every call reuse one PendingIntent with
        // its extras replaced, and AlarmManager cancels an earlier alarm set for the same
        // PendingIntent, so only one alarm from here stays pending.
        val pendingIntent: PendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The delay is added to the current time, not to lastLogin, so each stage counts from when
        // the previous alarm ran, and RTC_WAKEUP wakes the device at that wall-clock time.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, currentTimeMillis() + delay, pendingIntent)
    }

    private fun sendNotification(context: Context, titleID: Int, messageID: Int) {
        val builder: Notification.Builder
        val notificationManager: NotificationManager
        val intent = Intent(context, LegacyLoginActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(
            context,
            ALARM_ID + 1,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Tapping the notification opens LegacyLoginActivity and auto-cancel then removes it;
        // setLocalOnly(false) lets it be bridged to other devices.
        builder =
            notificationService.getNotificationBuilder(context)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContentTitle(context.getString(titleID))
                .setContentText(context.getString(messageID))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(currentTimeMillis())
                .setLocalOnly(false)
        builder.setChannelId("Notification_" + "DormeFen")
        val notification = builder.build()
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // A fixed id means a new reminder replaces any earlier one still showing rather than
        // stacking.
        notificationManager.notify(ALARM_ID + 2, notification)
        Log.v(TAG, "Notification sent")
    }
}
