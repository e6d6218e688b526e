/*
 * Plays a fixed-length system tone for the win and suspends until its time is up, releasing the
 * generator on every exit.
 */
package app.base.fragment

import android.media.AudioManager
import android.media.ToneGenerator
import kotlinx.coroutines.delay

/** How long the win sound plays. */
private const val WIN_SOUND_MS = 600

/**
 * Plays the win sound that goes with the confetti. The app ships no sound file, so it is a tone of
 * the system's tone generator (placeholder sound).
 */
suspend fun BingoViewModel.playWinSound() {
    // Volume 80 on ToneGenerator's 0–100 scale, on the music stream, so it follows the media
    // volume.
    val tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
    try {
        tone.startTone(ToneGenerator.TONE_PROP_ACK, WIN_SOUND_MS)
        // startTone returns at once, so the delay keeps the generator alive for the tone's length.
        // Cancellation cuts the tone short through finally.
        delay(WIN_SOUND_MS.toLong())
    } finally {
        tone.release()
    }
}
