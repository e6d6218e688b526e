package net.fenrero.bingocaller.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * The Cast options the framework reads at start (named in the manifest's
 * com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME meta-data): the receiver
 * application the sender connects to.
 */
class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions =
        CastOptions.Builder().setReceiverApplicationId(RECEIVER_APPLICATION_ID).build()

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? = null

    companion object {
        /**
         * The id of the receiver app listening on CastRemoteTimer's namespace is not in the
         * sources; this is the Cast framework's default media receiver until it is registered.
         */
        private const val RECEIVER_APPLICATION_ID = "CC1AD845"
    }
}
