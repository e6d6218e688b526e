package com.google.android.gms.cast.framework;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Cast framework's CastSession (not served here): no receiver device.
 * Messages sent on a namespace are kept (and logged under the tag "CastSession") so a caller such
 * as a test can read them back with getSentMessages(namespace).
 */
public final class CastSession extends Session {
    private final Map<String, List<String>> sentMessages = new HashMap<>();

    CastSession(Context context, String sessionId) {
        super(context, "cast", sessionId);
    }

    /** Fails with IllegalStateException when the session is not connected, as the real one does. */
    public PendingResult<Status> sendMessage(String namespace, String message) {
        if (namespace == null || !namespace.startsWith("urn:x-cast:")) {
            throw new IllegalArgumentException("Invalid namespace: " + namespace);
        }
        if (!isConnected()) throw new IllegalStateException("Session is not connected");
        synchronized (sentMessages) {
            List<String> list = sentMessages.get(namespace);
            if (list == null) {
                list = new ArrayList<>();
                sentMessages.put(namespace, list);
            }
            list.add(message);
        }
        Log.i("CastSession", namespace + " <- " + message);
        // Succeeds at once because nothing goes to a device; the real session completes the result
        // later, once the send succeeds or fails.
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    /** Stand-in only: the messages sent on the namespace so far, oldest first. */
    public List<String> getSentMessages(String namespace) {
        synchronized (sentMessages) {
            List<String> list = sentMessages.get(namespace);
            return list == null ? Collections.emptyList() : new ArrayList<>(list);
        }
    }
}
