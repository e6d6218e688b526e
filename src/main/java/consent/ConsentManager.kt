/*
 * Fetches the UMP consent information once, when built, and exposes that same object for the app's
 * consent checks.
 */
package consent

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * Holds the app's UMP consent information: whether consent was asked for, given, and whether ads
 * may be requested (see ConsentInitCoroutine).
 */
class ConsentManager(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)
}
