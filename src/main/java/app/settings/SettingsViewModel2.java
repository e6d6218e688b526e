/*
 * View model that holds a Linguist and the settings repository and offers an event flow. Both the
 * selected and the preview voice start from the value that the TTS manager's current-voice flow
 * holds at construction.
 */
package app.settings;

import app.data.dao.SettingsRepository;
import app.service.flows.Linguist;
import app.service.flows.TtsVoice;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class SettingsViewModel2 extends ViewModel {

    public final Linguist linguist;
    public final SettingsRepository settingsRepository;
    public final MutableSharedFlow<Object> events;
    public final MutableSharedFlow<Object> mutableEvents;
    public Locale locale;
    public TtsVoice selectedVoice;
    public TtsVoice previewVoice;

    public SettingsViewModel2(Linguist linguist, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(linguist, "linguist");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.linguist = linguist;
        this.settingsRepository = settingsRepository;
        StateFlow voiceFlow = linguist.ttsManager.currentVoice;
        // Both voices take the same snapshot here; afterwards they are separate fields and do not
        // follow later changes to the flow.
        this.selectedVoice = (TtsVoice) voiceFlow.getValue();
        this.previewVoice = (TtsVoice) voiceFlow.getValue();
        // No replay and a single-slot buffer that drops the oldest item, so emit never suspends
        // and a subscriber that arrives later sees no earlier events.
        this.mutableEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);
        // events refers to the same mutable flow object, not a read-only view of it.
        this.events = this.mutableEvents;
    }
}
