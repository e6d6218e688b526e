package app.main;

import android.content.Context;

import app.ads.BillingManager;
import app.ads.InterstitialAdManager;
import app.analytics.Analytics;
import app.data.dao.GameRepository;
import app.data.dao.PatternRepository;
import app.data.dao.SettingsRepository;
import app.di.ActivityComponentImpl;
import app.di.SingletonImpl;
import app.repository.ExcludeRepository;
import app.service.flows.BingoCaller;
import app.service.flows.Linguist;
import net.fenrero.bingocaller.cast.CastRemoteTimer;
import net.fenrero.bingocaller.views.MainActivity;

// Runs once the activity's context is available: injects MainActivity's dependencies or restores the AppCompat delegate.
public final class ActivityInitAction implements c.b_2 {
    public final int caseId;  // 0 = MainActivity injection, otherwise AppCompat delegate setup
    public final g.j_2 activity;

    public ActivityInitAction(g.j_2 appCompatActivity, int caseId) {
        this.caseId = caseId;
        this.activity = appCompatActivity;
    }

    @Override
    public final void a(b.n_2 contextHolder) {
        switch (this.caseId) {
            case 0:
                // caseId 0 assumes the activity is a MainActivity; any other activity type throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) this.activity;
                // The injected flag makes injection run at most once, even if this callback fires
                // again.
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    // The component is cast through HostComponent to ActivityComponentImpl; a
                    // component of any other type throws here.
                    ActivityComponentImpl component = (ActivityComponentImpl) (HostComponent) mainActivity.generatedComponent();
                    SingletonImpl singleton = component.singletonImpl;
                    mainActivity.billingManager = (BillingManager) singleton.billingManagerProvider.get();
                    mainActivity.interstitialAdManager = (InterstitialAdManager) component.interstitialAdManagerProvider.get();
                    mainActivity.analytics = (Analytics) singleton.analyticsProvider.get();
                    mainActivity.excludeRepository = (ExcludeRepository) singleton.excludeRepositoryProvider.get();
                    mainActivity.timer = (BingoCaller) singleton.timerProvider.get();
                    Context context = singleton.applicationContextModule.a;
                    // The application context goes through P2.C0_2.h before it is handed to
                    // CastRemoteTimer.
                    P2.C0_2.h(context);
                    GameRepository gameRepository = (GameRepository) singleton.gameRepositoryProvider.get();
                    SettingsRepository settingsRepository = (SettingsRepository) singleton.settingsRepositoryProvider.get();
                    PatternRepository patternRepository = (PatternRepository) singleton.patternRepositoryProvider.get();
                    // timerProvider is asked twice, once for the activity's timer and once here
                    // for CastRemoteTimer.
                    BingoCaller bingoCaller = (BingoCaller) singleton.timerProvider.get();
                    Linguist linguist = (Linguist) singleton.linguistProvider.get();
                    mainActivity.castRemoteTimer = new CastRemoteTimer(context, gameRepository, settingsRepository, patternRepository, bingoCaller, linguist);
                }
                break;
            default:
                g.j_2 appCompatActivity = this.activity;
                g.n_2 delegate = appCompatActivity.getDelegate();
                // delegate.a runs before the saved state under "androidx:appcompat" is read, and
                // delegate.d runs after it.
                delegate.a();
                appCompatActivity.getSavedStateRegistry().a("androidx:appcompat");
                delegate.d();
                break;
        }
    }
}
