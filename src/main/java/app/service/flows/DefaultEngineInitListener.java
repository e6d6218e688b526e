/*
 * Forwards the TextToSpeech initialisation status to TtsManager.handleInit with no engine name,
 * which makes handleInit match against the system default engine.
 */
package app.service.flows;

import android.speech.tts.TextToSpeech;

public final class DefaultEngineInitListener implements TextToSpeech.OnInitListener {
    public final TtsManager manager;

    public DefaultEngineInitListener(TtsManager ttsManager) {
        this.manager = ttsManager;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        this.manager.handleInit(status, null);
    }
}
