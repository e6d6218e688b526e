/*
 * Fills in an activity's dependencies or restores its AppCompat state once the activity reports a
 * ready context, with caseId choosing which. Case 0 reads providers from MainActivity's component
 * and its singleton component, writes the results into the activity's public fields, and builds a
 * CastRemoteTimer from several of them. Any other case passes the delegate its view factory and
 * its saved state. Nothing runs until the activity invokes onContextAvailable. For case 0 the
 * wrapped activity must be a MainActivity, or the cast fails.
 */
package app.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import dagger.internal.Preconditions;

import app.ads.BillingManager;
import app.ads.InterstitialAdManager;
import app.analytics.Analytics;
import app.data.dao.GameRepository;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.di.AppComponent;
import di.ActivityComponentImpl;
import shortcuts.ExcludeRepository;
import app.service.flows.BingoCaller;
import app.service.flows.Linguist;
import net.fenrero.bingocaller.cast.CastRemoteTimer;
import net.fenrero.bingocaller.views.MainActivity;

// Runs once the activity's context is available: injects MainActivity's dependencies or restores the AppCompat delegate.
public final class ActivityInitAction implements OnContextAvailableListener {
    public final int caseId;  // 0 = MainActivity injection, otherwise AppCompat delegate setup
    public final AppCompatActivity activity;

    public ActivityInitAction(AppCompatActivity appCompatActivity, int caseId) {
        this.caseId = caseId;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(Context contextHolder) {
        switch (this.caseId) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The flag is set before any provider runs. A repeated callback therefore skips
                // injection entirely, even one that follows a provider throwing partway through.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // Activity-scoped objects such as the interstitial ad manager come from this
                    // component, and the rest come from its singletonComponent. A component of any
                    // other type fails this cast with ClassCastException.
                    ActivityComponentImpl component = (ActivityComponentImpl) (HostComponent) mainActivity.generatedComponent();
                    AppComponent singleton = component.singletonComponent;
                    mainActivity.billingManager = (BillingManager) singleton.billingManagerProvider.get();
                    mainActivity.interstitialAdManager = (InterstitialAdManager) component.interstitialAdManagerProvider.get();
                    mainActivity.analytics = (Analytics) singleton.analyticsProvider.get();
                    mainActivity.scManager = (ExcludeRepository) singleton.excludeRepositoryProvider.get();
                    // The timer provider is read again below for CastRemoteTimer. Whether both
                    // reads return the same BingoCaller depends on the provider's scope.
                    mainActivity.timer = (BingoCaller) singleton.timerRepositoryProvider.get();
                    Context context = singleton.contextModule.context;
                    // The application context goes through the provides check before it is handed to
                    // CastRemoteTimer.
                    Preconditions.checkNotNullFromProvides(context);
                    GameRepository gameRepository = (GameRepository) singleton.gameRepositoryProvider.get();
                    SettingsRepository settingsRepository = (SettingsRepository) singleton.settingsRepositoryProvider.get();
                    PatternRepository patternRepository = (PatternRepository) singleton.patternRepositoryProvider.get();
                    BingoCaller bingoCaller = (BingoCaller) singleton.timerRepositoryProvider.get();
                    Linguist linguist = (Linguist) singleton.linguistProvider.get();
                    mainActivity.remoteTimer = new CastRemoteTimer(context, gameRepository, settingsRepository, patternRepository, bingoCaller, linguist);
                }
                break;
            default:
                AppCompatActivity appCompatActivity = this.activity;
                AppCompatDelegate delegate = appCompatActivity.getDelegate();
                // The view factory is installed before the saved state under "androidx:appcompat"
                // reaches the delegate.
                delegate.installViewFactory();
                // The restored bundle is handed out once and then dropped. It is null on a fresh
                // start and on any later call, and the delegate's onCreate treats that null as
                // having no saved state.
                delegate.onCreate(appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
        }
    }
}
