/*
 * Continuation frame for SettingsViewModel.load. It stores the value it is resumed with and calls
 * load again, passing itself, so load can carry on from the recorded label.
 */
package app.settings;

import coroutines.impl.InterceptedContinuation;

public final class SettingsContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final SettingsViewModel owner;

    public SettingsContinuation(SettingsViewModel settingsViewModel, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = settingsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits intact before load runs again with
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return owner.load(this);
    }
}
