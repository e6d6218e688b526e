/*
 * Dialog button handler that runs one of two actions, chosen by kind: resetting the home card, or
 * starting an ActivatePattern job from the TTS preview dialog. The stored fragment is cast to
 * whichever concrete fragment that kind expects.
 */
package app.base.fragment;

import android.content.DialogInterface;

import app.service.flows.TtsVoice;
import app.settings.ActivatePattern;
import app.settings.SettingsViewModel2;

import net.fenrero.bingocaller.views.controller.HomeFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final androidx.fragment.app.I_2 fragment;

    public DialogButtonListener(androidx.fragment.app.I_2 fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 do the same thing: drop the held bingoCard, refresh with both
                // flags false, then make the TV area visible.
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.bingoCard = null;
                homeFragment.getViewModel().launchRefresh(false, false);
                homeFragment.getViewModel().updateTvVisibility(true);
                return;
            case 1:
                HomeFragment homeFragment2 = (HomeFragment) this.fragment;
                homeFragment2.bingoCard = null;
                homeFragment2.getViewModel().launchRefresh(false, false);
                homeFragment2.getViewModel().updateTvVisibility(true);
                return;
            default:
                SettingsViewModel2 viewModel = (SettingsViewModel2) ((TTSPreviewDialog) this.fragment).viewModel.getValue();
                // Nothing starts while purchaseStatus is null; otherwise that voice is handed to
                // ActivatePattern together with the view model.
                TtsVoice ttsVoice = viewModel.purchaseStatus;
                if (ttsVoice != null) {
                    t4.p.k(androidx.lifecycle.Z_2.f(viewModel), null, new ActivatePattern(viewModel, ttsVoice, null), 3);
                    return;
                }
                return;
        }
    }
}
