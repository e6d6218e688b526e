/*
 * An immutable pair of a TextToSpeech engine's package name and its display label, compared by
 * both fields. TtsManager builds these from TextToSpeech.getEngines and matches the selected
 * engine by name alone.
 */
package app.service.flows;

import kotlin.jvm.internal.Intrinsics;

public final class TtsEngine {
    public final String label;
    public final String name;

    public TtsEngine(String name, String label) {
        this.name = name;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsEngine)) {
            return false;
        }
        TtsEngine ttsEngine = (TtsEngine) obj;
        return Intrinsics.areEqual(this.name, ttsEngine.name) && Intrinsics.areEqual(this.label, ttsEngine.label);
    }

    @Override
    public final int hashCode() {
        // Neither field may be null here; handleInit checks both before it builds an engine.
        return this.label.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TTSEngine(name=");
        sb.append(this.name);
        sb.append(", label=");
        return sb.append(this.label).append(")").toString();
    }
}
