package logging

import log.Logger

/** Holds the app's shared [Logger]. */
object LogHolder {
    @JvmField
    val logger = Logger()
}
