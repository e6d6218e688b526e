package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentRequestParameters (not served here): the parameters of a consent
 * info update; the stand-in reads only the debug geography of its debug settings.
 */
public final class ConsentRequestParameters {
    private final ConsentDebugSettings consentDebugSettings;

    private ConsentRequestParameters(Builder builder) {
        consentDebugSettings = builder.consentDebugSettings;
    }

    ConsentDebugSettings consentDebugSettings() {
        return consentDebugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings consentDebugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            consentDebugSettings = settings;
            return this;
        }

        /** Accepted; the stand-in shows no form, so the under-age tag changes nothing. */
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
