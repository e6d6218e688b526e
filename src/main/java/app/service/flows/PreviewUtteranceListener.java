/*
 * Listens for utterance progress on TtsManager's TextToSpeech instance. When the utterance with id
 * "preview" finishes or fails, it puts back the voice held in TtsManager.currentVoice. Start
 * events are ignored.
 */
package app.service.flows;

import android.speech.tts.UtteranceProgressListener;
import android.speech.tts.Voice;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PreviewUtteranceListener extends UtteranceProgressListener {
    public final TtsManager manager;

    public PreviewUtteranceListener(TtsManager ttsManager) {
        this.manager = ttsManager;
    }

    // After a preview utterance ends, switch back to the voice currently selected.
    public final void restoreVoiceAfterPreview(String utteranceId) {
        // Ids built by TtsManager.speak end in a number from 0 to 999, so they never equal
        // "preview" and never trigger this restore.
        if (Intrinsics.areEqual(utteranceId, "preview")) {
            TtsManager manager = this.manager;
            TtsVoice ttsVoice = (TtsVoice) manager.currentVoice.getValue();
            // When there is no current voice, setVoice receives null.
            Voice voice = ttsVoice != null ? ttsVoice.voice : null;
            Timber.d("Preview complete, setting voice back to original (" + voice + ")");
            manager.tts.setVoice(voice);
        }
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onDone(String utteranceId) {
        restoreVoiceAfterPreview(utteranceId);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId, int errorCode) {
        restoreVoiceAfterPreview(utteranceId);
    }

    @Override // android.speech.tts.UtteranceProgressListener
    public final void onStart(String utteranceId) {
    }

    /**
     * The older one-argument error callback also restores the voice, so either error path leaves
     * the selected voice in place.
     */
    @Override // android.speech.tts.UtteranceProgressListener
    public final void onError(String utteranceId) {
        restoreVoiceAfterPreview(utteranceId);
    }
}
