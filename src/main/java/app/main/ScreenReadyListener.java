/*
 * Acts as a pre-draw gate on one view, reading the activity view model's debugEnabled value before
 * every frame.
 */
package app.main;

import android.view.View;
import android.view.ViewTreeObserver;

import net.fenrero.bingocaller.views.MainActivity;

// Holds back drawing until the view model's flag is set, then removes itself.
public final class ScreenReadyListener implements ViewTreeObserver.OnPreDrawListener {
    public final MainActivity activity;
    public final View view;

    public ScreenReadyListener(MainActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final boolean onPreDraw() {
        int i = MainActivity.DEFAULT_VALUE;
        Object value = this.activity.getViewModel().debugEnabled.getValue();
        // Returning false cancels the pending frame. The listener stays registered and is asked
        // again before the next frame.
        if (((Boolean) value).booleanValue()) {
            // Removing the listener before returning true lets this frame and every later one draw
            // without further checks.
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
            return true;
        }
        return false;
    }
}
