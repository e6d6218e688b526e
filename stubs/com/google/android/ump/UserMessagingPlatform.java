package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Google's User Messaging Platform (UMP, not served here): no network and no real
 * form. The consent state is kept in the app's shared preferences. "Showing" the consent form
 * records consent as obtained and calls the listener with no error; the privacy-options form
 * likewise only calls its listener.
 */
public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StandInConsentInformation(context.getApplicationContext());
    }

    public static void loadAndShowConsentFormIfRequired(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        StandInConsentInformation info = new StandInConsentInformation(activity.getApplicationContext());
        if (info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            Log.i(StandInConsentInformation.TAG, "consent form shown (stand-in); consent obtained");
            // No form appears: consent counts as obtained with no user choice, whereas the real
            // form records what the user picks.
            info.setConsentStatus(ConsentInformation.ConsentStatus.OBTAINED);
        }
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(
            Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        Log.i(StandInConsentInformation.TAG, "privacy options form shown (stand-in)");
        listener.onConsentFormDismissed(null);
    }
}
