/*
 * Starts the pattern file launchers for the pattern settings screen. Variant 0 passes the JSON
 * MIME type string to the fragment's createFileLauncher. Any other value opens pickFileLauncher
 * limited to that one MIME type. Both do nothing while BingoApplication.isTestDevice is true.
 */
package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenrero.bingocaller.BingoApplication;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment;

public final class SettingsPatternActions implements Function0 {
    public final int variant;
    public final SettingsPatternFragment fragment;

    public SettingsPatternActions(SettingsPatternFragment settingsPatternFragment, int i) {
        this.variant = i;
        this.fragment = settingsPatternFragment;
    }

    @Override
    public final Object invoke() {
        SettingsPatternFragment settingsPatternFragment = this.fragment;
        switch (this.variant) {
            case 0:
                if (!BingoApplication.isTestDevice) {
                    settingsPatternFragment.createFileLauncher.launch("application/json");
                }
                break;
            default:
                if (!BingoApplication.isTestDevice) {
                    // The pick launcher takes an array of types, so the single type goes in a
                    // one-element array.
                    String[] mimeTypes = {"application/json"};
                    settingsPatternFragment.pickFileLauncher.launch(mimeTypes);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
