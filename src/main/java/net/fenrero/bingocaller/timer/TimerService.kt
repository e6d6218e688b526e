package net.fenrero.bingocaller.timer

import F.s_2
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceComponentImpl
import kotlinx.coroutines.launch
import m5.a_2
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
    }


    lateinit var timerRepository: BingoCaller

    @Volatile
    var componentManager: ServiceComponentManager? = null

    lateinit var notification: Notification

    // GeneratedComponent
    val componentManager_: ServiceComponentManager
        get() {
            // Double-checked locking: the field is @Volatile and re-tested under the lock, so
            // concurrent callers create at most one ServiceComponentManager.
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
     * Fills timerRepository before super.onCreate runs, so the field is set before the rest of
     * onCreate and any coroutine launched there.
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
        injectOnce()
        a_2.a.a("onCreate")

        // Notification channels exist only from Android O (API 26). Older versions skip channel
        // setup and use the builder alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelFactory.prepare()
            val channel = ChannelFactory.create(getString(R.string.timer_notification_channel))
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }


        val contentIntent = Intent(this, MainActivity::class.java)
        contentIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // Distinct request codes (63, 55) keep the two PendingIntents apart. FLAG_UPDATE_CURRENT
        // updates an existing match instead of adding another.
        val pendingContentIntent = PendingIntent.getActivity(this, 63, contentIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        val pauseIntent = Intent(this, TimerService::class.java)
        // This action string must equal the one tested in onStartCommand, or the notification
        // button reaches the else branch.
        pauseIntent.setAction(packageName + ".PAUSE_ACTION")
        val pendingPauseIntent = PendingIntent.getService(this, 55, pauseIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)


        val builder = s_2(this, "bingo_updates")

        builder.r.icon = R.drawable.ic_service_notif
        builder.m = "service"
        builder.o = 1
        builder.e = s_2.c(getString(R.string.timer_title_default))
        builder.i(2)
        builder.f = s_2.c(getString(R.string.timer_notification_not_started))
        builder.i = -1
        builder.g = pendingContentIntent
        builder.a(R.drawable.ic_notification_play, getString(R.string.action_use), pendingPauseIntent)
        builder.o(getText(R.string.notification_name))

        notification = builder.b()

        // Runs for as long as the service's lifecycle
        lifecycleScope.launch(block = TimerStarter(this, null))
    }


    override fun onDestroy() {
        a_2.a.a("onDestroy")
        super.onDestroy()
    }

    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(startIntent, flags, startId)
        val action = startIntent?.action
        a_2.a.a("onStartCommand")
        // Only the pause action stops the timer. A null intent or any other action is only logged.
        if (action == packageName + ".PAUSE_ACTION") {
            lifecycleScope.launch(block = TimerStopper(this, null))
        } else {
            a_2.a.a("Intent action: $action")
        }
        // START_STICKY asks the system to recreate the service after it is killed. The restart may
        // deliver a null intent, which the check above handles.
        return START_STICKY
    }
}
