package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Part of the stand-in for UMP (not served here, no real counterpart): the ConsentInformation the
 * UserMessagingPlatform stand-in hands out, kept in shared preferences. An info update succeeds
 * at once: consent becomes required (privacy options too), unless it was already obtained or the
 * debug geography is outside the EEA, where it is not required.
 */
final class StandInConsentInformation implements ConsentInformation {
    static final String TAG = "UserMessagingPlatform";
    private static final String PREFS = "ump_stand_in";
    private static final String KEY_STATUS = "consent_status";

    private final SharedPreferences prefs;

    StandInConsentInformation(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        ConsentDebugSettings debug = params == null ? null : params.consentDebugSettings();
        boolean outsideEea = debug != null
                && debug.debugGeography() == ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_NOT_EEA;
        int status = getConsentStatus();
        if (outsideEea) {
            setConsentStatus(ConsentStatus.NOT_REQUIRED);
        } else if (status != ConsentStatus.OBTAINED) {
            setConsentStatus(ConsentStatus.REQUIRED);
        }
        Log.i(TAG, "consent info updated (stand-in): status " + getConsentStatus());
        // Reported synchronously, and onFailure is never called; the real UMP answers
        // asynchronously after a network request, which can fail.
        onSuccess.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean canRequestAds() {
        int status = getConsentStatus();
        return status == ConsentStatus.OBTAINED || status == ConsentStatus.NOT_REQUIRED;
    }

    @Override
    public int getConsentStatus() {
        return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN);
    }

    @Override
    public boolean isConsentFormAvailable() {
        int status = getConsentStatus();
        return status == ConsentStatus.REQUIRED || status == ConsentStatus.OBTAINED;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
        switch (getConsentStatus()) {
            case ConsentStatus.UNKNOWN:
                return PrivacyOptionsRequirementStatus.UNKNOWN;
            case ConsentStatus.NOT_REQUIRED:
                return PrivacyOptionsRequirementStatus.NOT_REQUIRED;
            default:
                return PrivacyOptionsRequirementStatus.REQUIRED;
        }
    }

    @Override
    public void reset() {
        prefs.edit().remove(KEY_STATUS).apply();
    }

    void setConsentStatus(int status) {
        prefs.edit().putInt(KEY_STATUS, status).apply();
    }
}
