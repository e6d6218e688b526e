package app.settings;

import app.data.dao.SettingsRepository;
import app.service.flows.Linguist;
import app.service.flows.TtsVoice;

import androidx.lifecycle.ViewModel;

import runtime.Intrinsics;

import java.util.Locale;

import streams.FlowChannel;
import streams.FlowHelpers;
import streams.ValueFlow;

import v4.BufferOverflow;

public final class SettingsViewModel2 extends ViewModel {

    public final Linguist linguist;
    public final SettingsRepository settingsRepository;
    public final FlowChannel events;
    public final FlowChannel mutableEvents;
    public Locale locale;
    public TtsVoice purchaseStatus;
    public TtsVoice price;

    public SettingsViewModel2(Linguist linguist, SettingsRepository settingsRepository) {
        Intrinsics.checkNotNullParameter(linguist, "linguist");
        Intrinsics.checkNotNullParameter(settingsRepository, "settingsRepository");
        this.linguist = linguist;
        this.settingsRepository = settingsRepository;
        ValueFlow voiceFlow = linguist.state.voiceFlow;
        // Both fields take the voice flow's value once, here; they do not follow later emissions.
        this.purchaseStatus = (TtsVoice) voiceFlow.getValue();
        this.price = (TtsVoice) voiceFlow.getValue();
        // With DROP_OLDEST, an event sent while the buffer is full replaces the oldest pending one
        // instead of suspending the sender.
        this.mutableEvents = FlowHelpers.create(0, 1, BufferOverflow.DROP_OLDEST);
        // events exposes the same object as mutableEvents.
        this.events = this.mutableEvents;
    }
}
