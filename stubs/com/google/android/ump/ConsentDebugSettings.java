package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for UMP's ConsentDebugSettings (not served here): the debug geography a consent info
 * update pretends to run in.
 */
public final class ConsentDebugSettings {
    private final int debugGeography;

    private ConsentDebugSettings(int debugGeography) {
        this.debugGeography = debugGeography;
    }

    int debugGeography() {
        return debugGeography;
    }

    public static final class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_DISABLED = 0;
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
        public static final int DEBUG_GEOGRAPHY_NOT_EEA = 2;

        private DebugGeography() {
        }
    }

    public static final class Builder {
        private int debugGeography = DebugGeography.DEBUG_GEOGRAPHY_DISABLED;

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            // Applies on any device; the real UMP honours it only on registered test devices.
            debugGeography = geography;
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(debugGeography);
        }
    }
}
