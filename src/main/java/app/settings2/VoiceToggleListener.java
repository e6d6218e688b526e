package app.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment;

import app.settings.ApplyDisplayTransaction;
import app.settings.ApplyLimitTransaction;
import app.settings.ApplyTimeoutTransaction;
import app.settings.SetBooleanSettingB;
import app.settings.SettingsViewModel;

/**
 * Passes a voice setting toggle to the view model, depending on the kind.
 */
public final class VoiceToggleListener implements Function1
{
    public final int $kind;
    public final SettingsVoiceFragment this$0;

    public VoiceToggleListener(SettingsVoiceFragment fragment, int kind)
    {
        this.$kind = kind;
        this.this$0 = fragment;
    }

    @Override
    public final Object invoke(Object pattern)
    {
        int kind = this.$kind;
        boolean it = (Boolean)pattern;
        switch (kind) {
            case 0: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new SetBooleanSettingB(null, viewModel, it), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new ApplyTimeoutTransaction(null, viewModel, it), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new ApplyLimitTransaction(null, viewModel, it), 3);
                return Unit.INSTANCE;
            }
            default: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new ApplyDisplayTransaction(null, viewModel, it), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
