/*
 * Application that builds its dependency component through a component holder, takes analytics and
 * the settings repository from it, then sets up logging, collection flags and Play services status
 * before seeding settings. onCreate calls initComponent first, which also runs the platform's
 * onCreate, so analytics is assigned before the test-device branch uses it. Results are kept in
 * static companion fields.
 */
package net.fenrero.bingocaller

import android.app.Application
import android.provider.Settings
import app.analytics.Analytics
import app.data.dao.SettingsRepository
import app.di.AppComponent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.SettingsSeedLambda
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.runBlocking
import timber.log.Timber

class BingoApplication : Application(), GeneratedComponentManager<Any> {
  lateinit var analytics: Analytics
  lateinit var repository: SettingsRepository
  var initialized = false
  override fun generatedComponent(): Any {
    return componentHolder_state.generatedComponent()
  }

  // Injects the dependencies once, then continues with the platform's onCreate.
  fun initComponent() {
    // The flag skips re-injection on later calls, but super.onCreate still runs on every call.
    if (!initialized) {
      initialized = true
      val theAppComponent = componentHolder_state.generatedComponent() as AppComponent
      analytics = theAppComponent.analyticsProvider.get()
      repository = theAppComponent.settingsRepositoryProvider.get()
    }
    super.onCreate()
  }

  /**
   * Both generatedComponent and initComponent read the component from this holder, which builds it
   * from a module wrapping this application.
   */
  val componentHolder_state = ApplicationComponentManager { AppComponent(AppComponent.ContextModule(this)) }
  override fun onCreate() {
    initComponent()
    // Plant a new tree into the shared forest.
    Timber.plant(Timber.DebugTree())
    // The literal goes first so that a null setting yields false.
    isTestDevice = "true" == Settings.System.getString(contentResolver, "firebase.test.lab")
    if (isTestDevice) {
      Timber.d("Setting analytics to enabled since this is a test device.")
      FirebasePerformance.getInstance().setPerformanceCollectionEnabled(true)
      FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
      analytics.setEnabled(true)
      Analytics.setCollectionEnabled(true)
    }
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // Any status other than SUCCESS, such as one asking for an update, counts as false.
    hasPlayServices = googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    Timber.i("Has play services: $hasPlayServices")
    // onCreate returns only after the seed lambda finishes.
    runBlocking { SettingsSeedLambda(this@BingoApplication).invoke() }
  }

  companion object {
    /**
     * Exposed as plain static fields for Java callers.
     */
    @JvmField
    var isTestDevice: Boolean = false
    @JvmField
    var hasPlayServices: Boolean = false
    /** Whether the ads screen offers its remove-ads row (nothing turns it off). */
    @JvmField
    var optionalAdsSettingEnabled: Boolean = true
  }
}
