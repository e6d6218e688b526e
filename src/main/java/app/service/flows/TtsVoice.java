/*
 * Wraps an Android Voice together with its locale and a numbered display name such as "#01 English
 * (United States)", as built in TtsManager.loadVoices. Equality and hashing cover all three
 * fields, so the same Voice listed under another number is a different TtsVoice.
 */
package app.service.flows;

import android.speech.tts.Voice;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsVoice {
    public final String displayName;
    public final Locale locale;
    public final Voice voice;

    public TtsVoice(Voice voice, Locale locale, String displayName) {
        this.voice = voice;
        this.locale = locale;
        this.displayName = displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtsVoice)) {
            return false;
        }
        TtsVoice ttsVoice = (TtsVoice) obj;
        return Intrinsics.areEqual(this.voice, ttsVoice.voice) && Intrinsics.areEqual(this.locale, ttsVoice.locale) && Intrinsics.areEqual(this.displayName, ttsVoice.displayName);
    }

    @Override
    public final int hashCode() {
        // A null field makes this throw NullPointerException; loadVoices supplies all three
        // fields.
        return this.displayName.hashCode() + ((this.locale.hashCode() + (this.voice.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TTSVoice(voice=");
        sb.append(this.voice);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", displayName=");
        return sb.append(this.displayName).append(")").toString();
    }
}
