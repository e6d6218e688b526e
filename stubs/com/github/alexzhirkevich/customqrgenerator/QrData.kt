// Stand-in for custom-qr-generator's QrData (com.github.alexzhirkevich.customqrgenerator, not
// served here): the data a QR code carries, as the text handed to the encoder. Only the URL kind
// the app uses.
package com.github.alexzhirkevich.customqrgenerator

sealed interface QrData {
    /** The text that is encoded into the QR code. */
    fun encode(): String

    data class Url(val url: String) : QrData {
        override fun encode(): String = url
    }
}
