/*
 * Voice settings actions with no arguments, chosen by $kind, each returning Unit. Kind 0 launches
 * SpeechRateDialogLauncher in the fragment's lifecycleScope, so it is cancelled when the
 * fragment's lifecycle ends. Kind 1 and any other kind navigate through the fragment's
 * NavController to one of two destination ids.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment;

import androidx.navigation.fragment.NavHostFragment;
import navext.NavigationExtensions;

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
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpeechRateDialogLauncher(fragment, null));
                return Unit.INSTANCE;
            }
            case 1:
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(this.this$0), 2131296348);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 goes to this second destination.
                NavigationExtensions.navigateTo(NavHostFragment.findNavController(this.this$0), 2131296347);
                return Unit.INSTANCE;
        }
    }
}
