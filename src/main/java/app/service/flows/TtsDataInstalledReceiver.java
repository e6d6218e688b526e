/*
 * A broadcast receiver that logs when TextToSpeech reports newly installed engine data. Any other
 * action, or a null intent, is ignored, and it changes no state.
 */
package app.service.flows;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class TtsDataInstalledReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.speech.tts.engine.TTS_DATA_INSTALLED")) {
            Timber.d("TTS Data installed");
        }
    }
}
