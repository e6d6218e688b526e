package com.google.android.ump;

/**
 * Stand-in for UMP's ConsentForm (not served here): holds the dismissed-listener type the
 * UserMessagingPlatform stand-in calls.
 */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
