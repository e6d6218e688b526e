/*
 * Reports each new navigation destination twice: as an immediate Crashlytics log line, and through
 * a ScreenViewLogger coroutine in the activity's lifecycle scope. It receives calls only once it
 * has been added to a NavController.
 */
package app.main;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import net.fenrero.bingocaller.views.MainActivity;

// Records a screen view whenever the navigation destination changes.
public final class NavigationLogger implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public NavigationLogger(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDestinationChanged(NavController navController, NavDestination navDestination, Bundle arguments) {
        CharSequence label;
        int i = MainActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(navController, "controller");
        Intrinsics.checkNotNullParameter(navDestination, "destination");
        CharSequence charSequence = navDestination.getLabel();
        // A destination without a label is logged as "Unknown Screen". A destination labelled
        // "Settings" gives the log line "screen_view: Settings".
        if (charSequence == null) {
            label = "Unknown Screen";
        } else {
            label = charSequence;
        }
        String screenName = label.toString();
        FirebaseCrashlytics.getInstance().log("screen_view: " + screenName);
        // Because it runs in the lifecycle scope, the coroutine is cancelled if the activity is
        // destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ScreenViewLogger(this.activity, screenName));
    }
}
