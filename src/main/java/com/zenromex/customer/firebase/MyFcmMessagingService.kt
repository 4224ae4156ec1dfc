/*
 * Receives Firebase Cloud Messaging callbacks: it stores refreshed device tokens in
 * ApplicationPreference and turns data messages into system notifications. A message with a
 * non-empty data map has its title, message and type read out and passed to
 * displayCustomNotificationForOrders. That method builds a notification whose tap opens
 * DashboardActivity with the type as an intent extra. From Android O onward it creates one channel
 * per service instance and caches it with the NotificationManager in fields. Both API branches
 * post under id 0, so each new notification replaces the one before it.
 */
package com.zenromex.customer.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenromex.customer.R
import com.zenromex.customer.utils.ApplicationPreference
import com.zenromex.customer.utils.CommonUtils
import com.zenromex.customer.utils.Constants
import com.zenromex.customer.views.activity.DashboardActivity
import org.json.JSONException
import org.koin.android.ext.android.inject

class MyFcmMessagingService : FirebaseMessagingService() {
    /**
     * Looked up lazily on the first notification and reused by later ones on the O and newer path.
     */
    private var notifyManager: NotificationManager? = null
    /**
     * Created once per service instance, so its name and description come from the first message
     * this instance handles.
     */
    private var mChannel: NotificationChannel? = null

    /**
     * Koin resolves this lazily on first access, which happens in onNewToken.
     */
    private val sp: ApplicationPreference by inject()
    private var TAG = "MyFirebaseMessagingService"
    override fun onCreate() {
        super.onCreate()
        CommonUtils.setLog(tag, "on create called")
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("tokennnn", "Refreshed token")
        CommonUtils.setLog(tag, "token received")
        // Each refreshed token is handed to ApplicationPreference so other code can read it later.
        sp.setDeviceToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        CommonUtils.setLog(tag, remoteMessage.toString())

        val data = remoteMessage.data
        // Messages with an empty data map, including notification-only payloads, produce no
        // notification here.
        if (!data.isEmpty()) {
            try {
                // A missing key becomes an empty string.
                displayCustomNotificationForOrders(
                    remoteMessage.data["title"].orEmpty(),
                    remoteMessage.data["message"].orEmpty(),
                    remoteMessage.data["type"].orEmpty()
                )

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (remoteMessage.notification != null) {
                // Runs only when the data map is also non-empty, since it sits inside that check.
                Log.d(TAG, "Message body : ${remoteMessage.notification!!.body}")
                // sendNotification only logs, so the notification part adds nothing visible beyond
                // the custom notification above.
                sendNotification(
                    remoteMessage.notification!!.body, remoteMessage.notification!!.title
                )
            }
            Log.d("notificationData", remoteMessage.data.toString())
        }
    }

    private fun sendNotification(body: String?, title: String?) {
        Log.d("dsfdsfs", "$body $title")
    }

    /**
     * Builds and posts one notification whose tap opens DashboardActivity with notificationType
     * stored under NOTIFICATION_TYPE.
     */
    private fun displayCustomNotificationForOrders(
        title: String,
        description: String,
        notificationType: String
    ) {
        if (notifyManager == null) {
            notifyManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        }

        // Channels exist only from Android O, so the builder and channel setup split on the
        // running API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(this, DashboardActivity::class.java).apply {
                putExtra(NOTIFICATION_TYPE, notificationType)
                // If DashboardActivity is already on top, SINGLE_TOP delivers this intent to the
                // existing instance instead of starting a new one. CLEAR_TOP removes any
                // activities above it.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            val importance = NotificationManager.IMPORTANCE_HIGH
            if (mChannel == null) {
                mChannel = NotificationChannel("0", title, importance).apply {
                    this.description = description
                }
                mChannel?.enableVibration(true)
                // mChannel is non-null right after the assignment above, so the !! here and on the
                // builder line cannot fail.
                notifyManager?.createNotificationChannel(mChannel!!)
            }
            val builder = NotificationCompat.Builder(this, mChannel!!.id)
            val stackBuilder = TaskStackBuilder.create(this)
            // This adds DashboardActivity's declared parent activities beneath it, so Back from
            // the notification goes through that parent chain.
            stackBuilder.addNextIntentWithParentStack(intent)
            // Request code 0 makes all messages share one PendingIntent. UPDATE_CURRENT replaces
            // its extras with the newest type, and ONE_SHOT allows one use. IMMUTABLE is required
            // from API 31.
            val resultPendingIntent = stackBuilder.getPendingIntent(
                0, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val notification =
                builder.setContentTitle(title).setSmallIcon(getNotificationIcon())
                    .setContentText(description).setDefaults(
                        Notification.DEFAULT_ALL
                    ).setAutoCancel(true).setContentIntent(resultPendingIntent).setStyle(
                        NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(description)
                    ).setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).build()
            // Posting with id 0 each time means a second message replaces the first notification
            // instead of adding another.
            if (notifyManager != null)
                notifyManager?.notify(0, notification)

        } else {
            // Before Android O, notifications have no channel, and only CLEAR_TOP is set on the
            // intent.
            val intent = Intent(this, DashboardActivity::class.java).apply {
                putExtra(NOTIFICATION_TYPE, notificationType)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
            val notifyManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d("Notfiy11", "Notfiy11")
                val name: CharSequence = getString(R.string.default_notification_channel_id)
                val description = getString(R.string.channel_description)
                val mChannel = NotificationChannel(Constants.CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH)
                mChannel.description = description
                mChannel.enableVibration(true)
                mChannel.setShowBadge(true)
                mChannel.enableLights(true)
                notifyManager.createNotificationChannel(mChannel)
            }
            // NotificationCompat ignores the channel id below O; id 0 again makes each message
            // replace the previous notification.
            notifyManager.notify(0, NotificationCompat.Builder(this, Constants.CHANNEL_ID).setContentTitle(title)
                .setSmallIcon(getNotificationIcon()).setContentText(description).setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)).build())
        }
    }

    /**
     * Returns the small icon resource used by both notification paths.
     */
    private fun getNotificationIcon(): Int {
        var useWhiteIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (useWhiteIcon) R.mipmap.trainee_app_icon else R.mipmap.trainee_app_icon
    }

    companion object {
        const val buyPracticalSessions = "buyPracticalSessions"
        const val shareLiveLocation = "shareLiveLocation"
        const val finalExamReminder = "finalExamReminder"
        const val enrolmentSuspended = "enrolmentSuspended"
        const val rescheduleApproved = "rescheduleApproved"
        const val rescheduleRejected = "rescheduleRejected"
        const val upcomingSessionReminder = "upcomingSessionReminder"
        const val downloadCertificate = "downloadCertificate"
        const val viewProgressCard = "viewProgressCard"
        const val giveFeedback = "giveFeedback"
        const val rateTrainer = "rateTrainer"
        /**
         * Intent extra key under which displayCustomNotificationForOrders stores the message type
         * for DashboardActivity.
         */
        const val NOTIFICATION_TYPE = "notification_type"

        /**
         * Log tag passed to CommonUtils.setLog; the unqualified tag references in this class
         * resolve to this constant.
         */
        const val tag = "FcmMessagingService"

    }
}
