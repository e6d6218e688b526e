/*
 * Carries the engine name requested in TtsManager.selectEngine into handleInit. When the new
 * TextToSpeech instance reports its status, that engine, rather than the system default, is the
 * one marked selected.
 */
package app.service.flows;

import android.speech.tts.TextToSpeech;

public final class EngineInitListener implements TextToSpeech.OnInitListener {
    public final TtsManager manager;
    public final String engineName;

    public EngineInitListener(TtsManager ttsManager, String engineName) {
        this.manager = ttsManager;
        this.engineName = engineName;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int status) {
        this.manager.handleInit(status, this.engineName);
    }
}
