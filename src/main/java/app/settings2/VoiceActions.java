package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment;

import app.nav.NavHelpers;
import app.util.Messages;

/**
 * Actions of the voice settings screen: the speech rate dialog and two navigation targets.
 */
public final class VoiceActions implements Function0
{
    public final int $kind;
    public final SettingsVoiceFragment this$0;

    public VoiceActions(SettingsVoiceFragment fragment, int kind)
    {
        this.$kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke()
    {
        switch (this.$kind) {
            case 0: {
                SettingsVoiceFragment fragment = this.this$0;
                t4.p.k(androidx.lifecycle.Z_2.d(fragment), null, new SpeechRateDialogLauncher(fragment, null), 3);
                return Unit.INSTANCE;
            }
            case 1:
                Messages.showMessage(NavHelpers.navController(this.this$0), 2131296348);
                return Unit.INSTANCE;
            default:
                Messages.showMessage(NavHelpers.navController(this.this$0), 2131296347);
                return Unit.INSTANCE;
        }
    }
}
