package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Google Cast framework's CastContext (not served here): no Cast device and no
 * network. The shared instance is made for the application context (a new application, as in each
 * Robolectric test, gets a new one). Its options come from the app's OptionsProvider named in the
 * manifest meta-data, as with the real framework; without one, default options are used. Sessions
 * are started by a caller through SessionManager.startSession(Intent).
 */
public final class CastContext {
    static final String OPTIONS_PROVIDER_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";
    private static final String TAG = "CastContext";
    private static CastContext shared;

    private final Context appContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager;

    private CastContext(Context appContext, CastOptions castOptions) {
        this.appContext = appContext;
        this.castOptions = castOptions;
        this.sessionManager = new SessionManager(appContext);
    }

    /** Completes on the given executor, with the shared instance or the error that stopped it. */
    public static Task<CastContext> getSharedInstance(Context context, Executor executor) {
        TaskCompletionSource<CastContext> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            try {
                source.setResult(sharedFor(context.getApplicationContext()));
            } catch (RuntimeException e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private static synchronized CastContext sharedFor(Context appContext) {
        if (shared == null || shared.appContext != appContext) {
            shared = new CastContext(appContext, readOptions(appContext));
        }
        return shared;
    }

    private static CastOptions readOptions(Context appContext) {
        String providerName = null;
        try {
            ApplicationInfo info = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) providerName = info.metaData.getString(OPTIONS_PROVIDER_KEY);
        } catch (PackageManager.NameNotFoundException ignored) {
            // No package info: fall through to the default options.
        }
        // Missing meta-data gives default options here; the real CastContext throws
        // IllegalStateException instead.
        if (providerName == null) {
            Log.w(TAG, "No " + OPTIONS_PROVIDER_KEY + " meta-data; using default options.");
            return new CastOptions.Builder().build();
        }
        try {
            OptionsProvider provider = (OptionsProvider) Class.forName(providerName)
                    .getDeclaredConstructor().newInstance();
            return provider.getCastOptions(appContext);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new IllegalStateException("Failed to initialize CastContext: " + providerName, e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public CastOptions getCastOptions() {
        return castOptions;
    }
}
