/*
 * Runs the bingo timer as a lifecycle-aware service. On creation it fetches BingoCaller from the
 * Hilt singleton component and registers the notification channel on API 26+. It then builds an
 * ongoing notification whose action sends a pause intent back to this same service, and launches
 * TimerStarter in lifecycleScope. Each start command is checked for that pause action, which
 * launches TimerStopper; any other action is only logged.
 */
package net.fenrero.bingocaller.timer

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl
import kotlinx.coroutines.launch
import timber.log.Timber
import net.fenrero.bingocaller.R
import net.fenrero.bingocaller.views.MainActivity
import notifications.ChannelFactory
import app.service.flows.BingoCaller
import timer.TimerServiceInjector
import app.service.flows.TimerStarter
import app.service.flows.TimerStopper

/** Service that owns the timer notification and handles its pause action. */
class TimerService : LifecycleService(), GeneratedComponentManager<Any> {

    companion object {
        var running: Boolean = false
        const val NOTIFICATION_ID = 1
    }


    lateinit var timerRepository: BingoCaller

    @Volatile
    var componentManager: ServiceComponentManager? = null

    lateinit var notification: Notification

    // GeneratedComponent
    val componentManager_: ServiceComponentManager
        get() {
            if (this.componentManager == null) {
                synchronized(lock) {
                    if (this.componentManager == null) {
                        this.componentManager = ServiceComponentManager(this)
                    }
                }
            }

            return componentManager!!
        }
    val lock: Any = Any()
    override fun generatedComponent(): Any {
        return componentManager_.generatedComponent()
    }

    var injected = false
    /**
     * The flag makes the repository lookup happen at most once per instance, but super.onCreate
     * runs on every call, so onCreate must not call it again. The cast chain throws
     * ClassCastException unless the generated component is both TimerServiceInjector and
     * ServiceComponentImpl.
     */
    fun injectOnce() {
        if (!injected) {
            injected = true
            val entryPoint =
                (generatedComponent() as TimerServiceInjector as ServiceComponentImpl)
            timerRepository = entryPoint.singletonComponent.timerRepositoryProvider.get() as BingoCaller
        }
        super.onCreate()
    }

    override fun onCreate() {
        // Must come first so that timerRepository is set and the LifecycleService onCreate has run
        // before lifecycleScope is used below.
        injectOnce()
        Timber.d("onCreate")

        // Notification channels exist only from API 26; on older versions NotificationCompat
        // ignores the builder's channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = ChannelFactory.create(getString(R.string.timer_notification_channel))
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }


        val contentIntent = Intent(this, MainActivity::class.java)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingContentIntent = PendingIntent.getActivity(this, 63, contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Targets this service, so tapping the action delivers the intent to onStartCommand, which
        // compares the same packageName-based action string.
        val pauseIntent = Intent(this, TimerService::class.java)
        pauseIntent.setAction(packageName + ".PAUSE_ACTION")
        val pendingPauseIntent = PendingIntent.getService(this, 55, pauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val builder = NotificationCompat.Builder(this, "bingo_updates")

        builder.setSmallIcon(R.drawable.ic_service_notif)
        builder.setCategory("service")
        builder.setVisibility(1)
        builder.setContentTitle(getString(R.string.timer_title_default))
        builder.setOngoing(true)
        builder.setContentText(getString(R.string.timer_notification_not_started))
        builder.setPriority(-1)
        builder.setContentIntent(pendingContentIntent)
        builder.addAction(R.drawable.ic_notification_play, getString(R.string.action_use), pendingPauseIntent)
        builder.setTicker(getText(R.string.notification_name))

        // Reading the lateinit notification field before onCreate reaches this line throws
        // UninitializedPropertyAccessException.
        notification = builder.build()

        // Runs for as long as the service's lifecycle
        lifecycleScope.launch(block = TimerStarter(this))
    }


    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        // LifecycleService needs the super call to dispatch its ON_START event.
        super.onStartCommand(startIntent, flags, startId)
        val action = startIntent?.action
        Timber.d("onStartCommand")
        // After a START_STICKY restart the system may pass a null intent; action is then null and
        // the else branch logs "Intent action: null".
        if (action == packageName + ".PAUSE_ACTION") {
            lifecycleScope.launch(block = TimerStopper(this))
        } else {
            Timber.d("Intent action: $action")
        }
        return START_STICKY
    }
}
