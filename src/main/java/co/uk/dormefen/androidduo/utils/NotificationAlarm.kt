/*
 * Drives a chain of reminders to come back, based on the last login time carried in the broadcast
 * extra. Each time the alarm fires, handleNotificationAlarm measures how long ago that login was.
 * It shows the reminder for the stage that has passed and re-arms this same receiver for the next
 * stage. The 7, 23 and 60 day delays add up to the 7, 30 and 90 day thresholds. Past 90 days the
 * last reminder is shown and no alarm is set, which ends the chain.
 */
package co.uk.dormefen.androidduo.utils

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.LoginActivity
import co.uk.dormefen.androidduo.notification.service.NotificationService
import co.uk.dormefen.networkv4.utils.currentTimeMillis
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

private const val TAG = "NotificationAlarm"
private const val LOGIN_TIME = "loginTime"
/**
 * 24 × 60 × 60 × 1000 milliseconds.
 */
private const val MILLIS_PER_DAY: Long = 86400000L
private const val SEVEN_DAYS: Long = MILLIS_PER_DAY * 7
private const val TWENTY_THREE_DAYS: Long = MILLIS_PER_DAY * 23
private const val SIXTY_DAYS: Long = MILLIS_PER_DAY * 60
private const val ALARM_ID = 200929


class NotificationAlarm : BroadcastReceiver(), KoinComponent {
    private val notificationService: NotificationService by inject()

    override fun onReceive(context: Context, intent: Intent) {
        Log.v(TAG, "Notification service started")
        // A missing extra reads as 0, which the check below treats as no login, so nothing is
        // shown or scheduled.
        val loginTime = intent.getLongExtra(LOGIN_TIME, 0)
        if (loginTime > 0){
            handleNotificationAlarm(context, loginTime)
        }
        Log.v(TAG, "Notification service finished")
    }

    fun handleNotificationAlarm(context: Context, lastLogin: Long){
        Log.d(TAG, "last login = " + lastLogin)
            // Example: a login 10 days ago is not within 7 days but is within 30, so a 23-day
            // alarm is set and the 7-day reminder is shown. That alarm fires at day 33 and takes
            // the 30-day branch with a 60-day alarm, which fires at day 93 and shows the final
            // reminder. A login exactly 7, 30 or 90 days back takes the later branch, because the
            // Before checks use <=.
            if (isAfter7DaysBack(lastLogin)) {
                Log.d(TAG, "Notification alarm set for 7th Day")
                // A login under 7 days old shows no reminder yet and only waits a week from now.
                setAlarm(context, SEVEN_DAYS, lastLogin)
            } else if (isBefore7DaysBack(lastLogin) && isAfter30DaysBack(lastLogin)) {
                Log.d(TAG, "Notification alarm set for 30th Day")
                setAlarm(context, TWENTY_THREE_DAYS, lastLogin)
                sendNotification(
                    context,
                    R.string.seven_day_alarm_reminder_title,
                    R.string.seven_day_alarm_reminder_text
                )
            } else if (isBefore30DaysBack(lastLogin) && isAfter90DaysBack(lastLogin)) {
                Log.d(TAG, "Notification alarm set for 90th Day")
                setAlarm(context, SIXTY_DAYS, lastLogin)
                sendNotification(
                    context,
                    R.string.thirty_day_alarm_reminder_title,
                    R.string.thirty_day_alarm_reminder_text
                )
            } else if (isBefore90DaysBack(lastLogin)) {
                sendNotification(
                    context,
                    R.string.ninety_day_alarm_reminder_title,
                    R.string.ninety_day_alarm_reminder_text
                )
                Log.d(TAG, "Notification alarm NOT set")
            }
    }

    private fun isBefore7DaysBack(lastLogin: Long): Boolean {
        val sevenDaysBack = currentTimeMillis()- SEVEN_DAYS
        return lastLogin <= sevenDaysBack
    }

    private fun isAfter7DaysBack(lastLogin: Long): Boolean {
        val sevenDaysBack = currentTimeMillis()- SEVEN_DAYS
        return lastLogin > sevenDaysBack
    }

    private fun isAfter30DaysBack(lastLogin: Long): Boolean {
        val thirtyDaysBack = currentTimeMillis()-30 * MILLIS_PER_DAY
        return lastLogin > thirtyDaysBack
    }

    private fun isBefore30DaysBack(lastLogin: Long): Boolean {
        val thirtyDaysBack = currentTimeMillis()-30 * MILLIS_PER_DAY
        return lastLogin <= thirtyDaysBack
    }

    private fun isAfter90DaysBack(lastLogin: Long): Boolean {
        val ninetyDaysBack = currentTimeMillis()-90 * MILLIS_PER_DAY
        return lastLogin > ninetyDaysBack
    }

    private fun isBefore90DaysBack(lastLogin: Long): Boolean {
        val ninetyDaysBack = currentTimeMillis()-90 * MILLIS_PER_DAY
        return lastLogin <= ninetyDaysBack
    }

    private fun setAlarm(context: Context, delay: Long, lastLogin: Long) {
        val intent = Intent(context, NotificationAlarm::class.java)
        intent.putExtra(LOGIN_TIME, lastLogin)
        // Request code 0 and the same explicit intent give the same PendingIntent on every call,
        // so FLAG_UPDATE_CURRENT refreshes its login extra and the new alarm replaces any pending
        // one instead of adding another.
        val pending = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val am= context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device; the delay counts from now, not
        // from the last login.
        am.setExact(AlarmManager.RTC_WAKEUP, currentTimeMillis() + delay, pending)
    }


    private fun sendNotification(context: Context, title: Int, message: Int) {

        val activityIntent = Intent(context, LoginActivity::class.java) //Explicit intent

        val builder: Notification.Builder = notificationService.getNotificationBuilder(context)
            
        builder
        .setContentIntent(PendingIntent.getActivity(context, ALARM_ID + 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        .setAutoCancel(true)
        .setContentTitle(context.getString(title))
        .setContentText(context.getString(message))
        .setSmallIcon(R.mipmap.ic_launcher)
        .setWhen(currentTimeMillis())
        .setLocalOnly(false)

        // NotificationChannel id for API 26 and over
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("Notification_DormeFen")
        }

        val notification = builder.build()

        val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // A fixed id means each reminder replaces the previous one in the shade instead of
        // stacking.
        notificationManager.notify(ALARM_ID + 2, notification)
        Log.v(TAG, "Notification sent")
    }

}
