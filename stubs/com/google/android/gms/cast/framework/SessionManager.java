package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google Cast framework's SessionManager (not served here): no device discovery.
 * A caller (a test, say) starts a Cast session with startSession(Intent); the registered listeners
 * then hear onSessionStarting and onSessionStarted, and onSessionEnding and onSessionEnded when it
 * ends. Call on the main thread.
 */
public final class SessionManager {
    private final Context context;
    private final CopyOnWriteArrayList<Registration<?>> registrations = new CopyOnWriteArrayList<>();
    private CastSession current;

    SessionManager(Context context) {
        this.context = context;
    }

    public <T extends Session> void addSessionManagerListener(
            SessionManagerListener<T> listener, Class<T> sessionClass) {
        if (listener == null) throw new IllegalArgumentException("listener is null");
        removeSessionManagerListener(listener, sessionClass);
        registrations.add(new Registration<>(listener, sessionClass));
    }

    public <T extends Session> void removeSessionManagerListener(
            SessionManagerListener<T> listener, Class<T> sessionClass) {
        for (Registration<?> registration : registrations) {
            if (registration.listener == listener) registrations.remove(registration);
        }
    }

    public CastSession getCurrentCastSession() {
        return current;
    }

    /** Ends any current session, then starts and connects a new Cast session. */
    public void startSession(Intent intent) {
        if (current != null) endCurrentSession(true);
        CastSession session = new CastSession(context, UUID.randomUUID().toString());
        // Only starting, started, ending and ended are ever reported here; the real manager also
        // reports start failures, resumes and suspensions.
        for (Registration<?> registration : registrations) registration.starting(session);
        session.setConnected(true);
        current = session;
        for (Registration<?> registration : registrations) registration.started(session);
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (Registration<?> registration : registrations) registration.ending(session);
        session.setConnected(false);
        current = null;
        for (Registration<?> registration : registrations) registration.ended(session);
    }

    private static final class Registration<T extends Session> {
        final SessionManagerListener<T> listener;
        final Class<T> sessionClass;

        Registration(SessionManagerListener<T> listener, Class<T> sessionClass) {
            this.listener = listener;
            this.sessionClass = sessionClass;
        }

        void starting(Session session) {
            if (sessionClass.isInstance(session)) listener.onSessionStarting(sessionClass.cast(session));
        }

        void started(Session session) {
            if (sessionClass.isInstance(session)) {
                listener.onSessionStarted(sessionClass.cast(session), session.getSessionId());
            }
        }

        void ending(Session session) {
            if (sessionClass.isInstance(session)) listener.onSessionEnding(sessionClass.cast(session));
        }

        void ended(Session session) {
            // Always 0, the success code; the real manager reports why the session ended.
            if (sessionClass.isInstance(session)) listener.onSessionEnded(sessionClass.cast(session), 0);
        }
    }
}
