/*
 * Builds and posts the ongoing notification for screen recording, with buttons that send stop,
 * pause or resume actions to ScreenRecordService. Constructing the helper creates the notification
 * channel and caches the NotificationManager, which showNotification relies on. buildNotification
 * picks the text and second button from a state code, and showNotification posts the result under
 * one fixed id.
 */
package app.util2

import com.landeza.gifmaker.R

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.ui.recorder.ActivityTransparent
import com.landeza.gifmaker.ui.recorder.ScreenRecordService
import recorder.RecorderActions

class RecordNotificationHelper
internal constructor(base: Context) : ContextWrapper(base) {

    companion object {
        /**
         * The channel id is the app's package name. Both values are read when the companion is
         * first used, so the app instance must already exist by then.
         */
        private val CHANNEL_ID = MvpApp.getInstance().packageName
        private val CHANNEL_NAME = MediaUtils.getAppString(R.string.record_channel)
    }

    private var notificationManager: NotificationManager? = null

    init {
        createChannel()
        getNotificationManager()

    }

    private fun createChannel() {
        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
        notificationChannel.enableLights(true)
        notificationChannel.enableVibration(true)
        notificationChannel.lightColor = Color.GREEN
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        getNotificationManager().createNotificationChannel(notificationChannel)
    }

    private fun createContentIntent(): PendingIntent{
        val intent = Intent(applicationContext, ActivityTransparent::class.java)

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    // Fetches the system service once and caches it. createChannel calls this too, so the field is
    // already set before init's own call.
    private fun getNotificationManager(): NotificationManager {
        if (notificationManager == null) {
            notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager as NotificationManager
    }

    // All service intents use request code 0; they stay distinct PendingIntents because their
    // actions differ.
    private fun createServicePendingIntent(action: String): PendingIntent {
        val me = ComponentName(this, ScreenRecordService::class.java)
        val intent = Intent(action).apply {
            component = me
        }
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    // Every state gets a stop button first. Below Android 12 that button goes straight to the
    // service; on later releases it opens ActivityTransparent with its parent stack. State 1 means
    // paused and adds a resume button, and state 2 means recording and adds a pause button.
    fun buildNotification(type : Int): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(MediaUtils.getAppString(R.string.record_title))
                .addAction(R.drawable.ic_record_stop, "", if (AndroidVersion.isBelowAndroid12()) createServicePendingIntent(RecorderActions.stopAction()) else createContentIntent())
        when (type) {
            1 -> {
                builder.setContentText(MediaUtils.getAppString(R.string.record_paused))
                        .addAction(R.drawable.ic_record_resume, "", createServicePendingIntent(RecorderActions.resumeAction()))
            }
            2 -> {
                builder.setContentText(MediaUtils.getAppString(R.string.record_recording))
                        .addAction(R.drawable.ic_record_pause, "", createServicePendingIntent(RecorderActions.pauseAction()))
            }
        }
        builder.setColor(Color.RED).setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setStyle(MediaStyle().setShowActionsInCompactView(0, 1))
        return builder
    }

    // Reusing id 22222 makes each call replace the shown notification instead of adding another,
    // so state changes update it in place.
    fun showNotification(state: Int) {
        notificationManager!!.notify(22222, buildNotification(state).build())
    }
}
