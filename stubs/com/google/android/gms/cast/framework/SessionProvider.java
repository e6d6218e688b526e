package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for the Google Cast framework's SessionProvider (not served here): only here because
 * OptionsProvider.getAdditionalSessionProviders names it; the stand-in framework starts no
 * sessions of other kinds.
 */
public abstract class SessionProvider {
    protected SessionProvider(Context context, String category) {
    }

    public abstract Session createSession(String sessionId);
}
