/*
 * An immutable value holding the speech options (four flags, a rate and a voice name) with value
 * equality, hashing and a readable form. The constructor takes no engine, so engine is always the
 * empty string and never tells two instances apart.
 */
package app.service.flows;

import kotlin.jvm.internal.Intrinsics;

public final class SpeechSettings {
    public final boolean bingoLingo;
    public final String engine;
    public final boolean enunciate;
    public final boolean prefix;
    public final double rate;
    public final boolean repeat;
    public final String voice;

    public SpeechSettings(boolean bingoLingo, boolean prefix, boolean enunciate, boolean repeat, double rate, String voice) {
        // A null voice throws NullPointerException here, which lets equals and hashCode use voice
        // without null checks.
        Intrinsics.checkNotNullParameter(voice, "voice");
        this.bingoLingo = bingoLingo;
        this.prefix = prefix;
        this.enunciate = enunciate;
        this.repeat = repeat;
        this.rate = rate;
        this.engine = "";
        this.voice = voice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpeechSettings)) {
            return false;
        }
        SpeechSettings speechSettings = (SpeechSettings) obj;
        if (this.bingoLingo != speechSettings.bingoLingo) {
            return false;
        }
        if (this.prefix != speechSettings.prefix) {
            return false;
        }
        if (this.enunciate != speechSettings.enunciate) {
            return false;
        }
        if (this.repeat != speechSettings.repeat) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // Double.hashCode, so equal objects always hash alike.
        return Double.compare(this.rate, speechSettings.rate) == 0 && Intrinsics.areEqual(this.engine, speechSettings.engine) && Intrinsics.areEqual(this.voice, speechSettings.voice);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in with multiplier 31: the four flags in constructor order, then rate,
        // then engine, and voice last.
        int flagsHash = (((Boolean.hashCode(this.bingoLingo) * 31 + Boolean.hashCode(this.prefix)) * 31 + Boolean.hashCode(this.enunciate)) * 31 + Boolean.hashCode(this.repeat)) * 31;
        return this.voice.hashCode() + ((Double.hashCode(this.rate) + flagsHash) * 31 + this.engine.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "SpeechSettings(bingoLingo=" + this.bingoLingo + ", prefix=" + this.prefix + ", enunciate=" + this.enunciate
                + ", repeat=" + this.repeat + ", rate=" + this.rate + ", engine=" + this.engine + ", voice=" + this.voice + ")";
    }
}
