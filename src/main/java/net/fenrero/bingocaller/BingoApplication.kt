package net.fenrero.bingocaller

import I2.c_2
import P3.g_2
import U4.f_2
import android.app.Application
import android.provider.Settings
import app.analytics.Analytics
import app.data.dao.SettingsRepository
import app.di.AppComponent
import app.di.SettingsSeedLambda
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import m3.b_2
import m5.a_2
import t4.p
import z3.d_2

class BingoApplication : Application(), R3.b_2 {
  lateinit var analytics: Analytics
  lateinit var repository: SettingsRepository
  var initialized = false
  override fun a(): Any {
    return componentHolder_state.a()
  }

  // Injects the dependencies once, then continues with the platform's onCreate.
  fun initComponent() {
    // Only the first call fetches dependencies; later calls skip straight to super.onCreate.
    if (!initialized) {
      initialized = true
      val theAppComponent = componentHolder_state.a() as AppComponent
      analytics = theAppComponent.analyticsProvider.get()
      repository = theAppComponent.repositoryProvider.get()
    }
    super.onCreate()
  }

  val componentHolder_state: g_2 = g_2(d_2(this, 10))
  override fun onCreate() {
    // This must run first because analytics is lateinit and is used below on test devices.
    initComponent()
    // Plant a new tree into the shared forest.
    val tree = f_2(0)
    if (tree === a_2.a) {
      throw IllegalArgumentException("Cannot plant Timber into itself.")
    }
    synchronized(a_2.b) {
      a_2.b.add(tree)
      // The array is rebuilt inside the same lock, so it always matches the list after each add.
      a_2.c = a_2.b.toArray(arrayOf<f_2>())
    }
    // A missing setting returns null, which is not equal to "true", so this stays false.
    isTestDevice = "true" == Settings.System.getString(contentResolver, "firebase.test.lab")
    if (isTestDevice) {
      a_2.a.a("Setting analytics to enabled since this is a test device.")
      w2.f_2.d()
          .b(b_2::class.java).a(true)
      c_2.a().c(true)
      analytics.setEnabled(true)
      Analytics.setCollectionEnabled(true)
    }
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    // Any status other than SUCCESS counts as not available.
    hasPlayServices = googleApiAvailability.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
    a_2.a.d("Has play services: $hasPlayServices")
    p.o { this@BingoApplication.SettingsSeedLambda() }
  }

  companion object {
    @JvmField
    var isTestDevice: Boolean = false
    @JvmField
    var hasPlayServices: Boolean = false
  }
}
