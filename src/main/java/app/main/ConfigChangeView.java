/*
 * A view that exists to be told about configuration changes and to pass them on to MainActivity.
 */
package app.main;

import android.content.res.Configuration;
import android.view.View;

import net.fenrero.bingocaller.views.MainActivity;

// Updates the activity's window size classes when the configuration changes.
public final class ConfigChangeView extends View {
    public final MainActivity activity;

    public ConfigChangeView(MainActivity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The superclass call runs first, so the view's own configuration handling finishes before
        // the activity recomputes its size classes.
        super.onConfigurationChanged(configuration);
        int i = MainActivity.DEFAULT_VALUE;
        this.activity.updateWindowSizeClasses();
    }
}
