/*
 * Turns a voice setting switch's boolean into a view model update. Each call launches one
 * coroutine in the SettingsViewModel's scope: SetSpeakNumbers for kind 0, ApplyTimeoutTransaction
 * for kind 1, ApplyLimitTransaction for kind 2, and ApplyDisplayTransaction for any other kind.
 * invoke does not wait for the update and always returns Unit.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment;

import app.settings.ApplyDisplayTransaction;
import app.settings.ApplyLimitTransaction;
import app.settings.ApplyTimeoutTransaction;
import app.settings.SetSpeakNumbers;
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
        // The argument must be a Boolean; a null or any other type fails when it is cast and
        // unboxed.
        boolean it = (Boolean)pattern;
        switch (kind) {
            case 0: {
                // The view model is fetched from the fragment on every call rather than cached.
                // These update constructors take the new value third, after a null and the view
                // model.
                SettingsViewModel viewModel = this.this$0.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetSpeakNumbers(null, viewModel, it));
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyTimeoutTransaction(null, viewModel, it));
                return Unit.INSTANCE;
            }
            case 2: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyLimitTransaction(null, viewModel, it));
                return Unit.INSTANCE;
            }
            default: {
                SettingsViewModel viewModel = this.this$0.getViewModel();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApplyDisplayTransaction(null, viewModel, it));
                return Unit.INSTANCE;
            }
        }
    }
}
