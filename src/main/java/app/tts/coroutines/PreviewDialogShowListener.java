/*
 * Once an AlertDialog is shown, gives its neutral button a ClickHandler built from the preview
 * dialog.
 */
package app.tts.coroutines;

import android.content.DialogInterface;

import app.base.fragment.ClickHandler;

import androidx.appcompat.app.AlertDialog;

import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;

public final class PreviewDialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final TTSPreviewDialog previewDialog;

    public PreviewDialogShowListener(AlertDialog alertDialog, TTSPreviewDialog tTSPreviewDialog) {
        this.dialog = alertDialog;
        this.previewDialog = tTSPreviewDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The button can only be fetched after the dialog is shown, and a listener set directly on
        // it replaces the dialog's own handling, which would otherwise dismiss the dialog on
        // click.
        this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new ClickHandler(this.previewDialog, 12));
    }
}
