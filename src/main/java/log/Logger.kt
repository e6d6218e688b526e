package log

import timber.log.Timber

/** The app's debug log (the speech engine screens' messages), written through Timber. */
class Logger {
    fun log(message: String) = Timber.d(message)
}
