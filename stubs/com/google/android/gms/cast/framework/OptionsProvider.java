package com.google.android.gms.cast.framework;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the Google Cast framework's OptionsProvider (not served here): the app implements
 * it and names the class in the manifest meta-data
 * com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME; the CastContext stand-in
 * reads its options from it.
 */
public interface OptionsProvider {
    CastOptions getCastOptions(Context context);

    List<SessionProvider> getAdditionalSessionProviders(Context context);
}
