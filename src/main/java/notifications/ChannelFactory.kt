/*
 * Creates a low-importance notification channel with the fixed id bingo_updates and a name given
 * by the caller. Registering the channel with NotificationManager is up to the caller.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** Builds the notification channel of the timer's notification (id bingo_updates). */
object ChannelFactory {
    const val CHANNEL_ID = "bingo_updates"

    @RequiresApi(Build.VERSION_CODES.O)
    fun create(name: String) = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW)
}
