package app.main;

import androidx.lifecycle.Z_2;

import net.fenrero.bingocaller.views.MainActivity;

// Records a screen view whenever the navigation destination changes.
public final class NavigationLogger {
    public final MainActivity activity;

    public NavigationLogger(MainActivity activity) {
        this.activity = activity;
    }

    public final void onDestinationChanged(y0.I_2 navController, y0.D_2 navDestination) {
        CharSequence label;
        int i = MainActivity.DEFAULT_VALUE;
        i4.j_2.e(navController, "controller");
        i4.j_2.e(navDestination, "destination");
        CharSequence charSequence = navDestination.d;
        // Destinations without a label are logged as "Unknown Screen" instead of failing on null.
        if (charSequence == null) {
            label = "Unknown Screen";
        } else {
            label = charSequence;
        }
        String screenName = label.toString();
        I2.c_2 tracker = I2.c_2.a();
        String event = B.b_2.k("screen_view: ", screenName);
        M2.s_2 session = tracker.a;
        long currentTimeMillis = System.currentTimeMillis();
        // The event carries the time elapsed since session.d, not the wall-clock time.
        session.o.a.a(new M2.p(session, currentTimeMillis - session.d, event));
        // The screen name also goes to ScreenViewLogger, which is launched in the activity's
        // lifecycle scope.
        t4.p.k(Z_2.d(this.activity), null, new ScreenViewLogger(this.activity, screenName, null), 3);
    }
}
