package com.google.android.gms.cast.framework;

import android.content.Context;

/**
 * Stand-in for the Google Cast framework's Session (not served here): a session on no real device,
 * connected from when SessionManager starts it until it ends.
 */
public abstract class Session {
    private final String sessionId;
    private boolean connected;

    protected Session(Context context, String category, String sessionId) {
        this.sessionId = sessionId;
    }

    public final String getSessionId() {
        return sessionId;
    }

    public final boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
