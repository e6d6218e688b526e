/*
 * One View.OnClickListener type serves many screens: classId picks a case, and handler is the
 * object that case casts and acts on. The pair must match, since a wrong handler type throws
 * ClassCastException only once the view is clicked. Most cases navigate from a settings fragment
 * through FragmentNavigator; the rest preview a TTS voice, run a pattern or preference action,
 * clear or hide a text-field helper, or toggle password masking, which also catches any id not
 * listed.
 */
package app.base.fragment;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import net.fenrero.bingocaller.views.settings.newsettings.KeyboardShortcutsFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsAboutFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsCastFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsPatternFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsRootFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsSupportFragment;
import net.fenrero.bingocaller.views.settings.newsettings.SettingsVoiceFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSEnginesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSLanguagesFragment;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSPreviewDialog;
import net.fenrero.bingocaller.views.settings.newsettings.tts.TTSVoicesFragment;
import net.fenrero.bingocaller.widgets.PatternRowItem;
import net.fenrero.bingocaller.widgets.SimplePreference;

import app.patterns.PatternActionHandler;
import app.service.flows.Linguist;
import app.service.flows.TtsManager;
import app.service.flows.TtsVoice;
import app.settings.SettingsViewModel2;
import databinding.TtsPreviewDialogBinding;
import functions.PreferenceIconHolder;
import jvm.Intrinsics;
import logging.Logger;
import navigation.FragmentNavigator;
import textfield.ClearableField;
import textfield.PasswordField;
import textfield.PopupHolder;

// Shared click listener; classId selects which action runs on the held object.
public final class ClickHandler implements View.OnClickListener {
    public final int classId;
    public final Object handler;

    public ClickHandler(Object obj, int classId) {
        this.classId = classId;
        this.handler = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.handler;
        switch (this.classId) {
            // Ball cell from BingoBoardAdapter: the click only requests a new layout of the item
            // view.
            case 0:
                ((BallViewHolder) obj).itemView.requestLayout();
                return;
            case 1:
                ((androidx.mediarouter.app.f_2) obj).dismiss();
                return;
            // Cases 2 to 8, 10, 11 and 13 share one shape: build a FragmentNavigator for the held
            // fragment and navigate.
            case 2:
                FragmentNavigator.of((KeyboardShortcutsFragment) obj).navigate();
                return;
            case 3:
                FragmentNavigator.of((SettingsAboutFragment) obj).navigate();
                return;
            case 4:
                FragmentNavigator.of((SettingsCastFragment) obj).navigate();
                return;
            case 5:
                FragmentNavigator.of((SettingsPatternFragment) obj).navigate();
                return;
            case 6:
                FragmentNavigator.of((SettingsRootFragment) obj).navigate();
                return;
            case 7:
                FragmentNavigator.of((SettingsSupportFragment) obj).navigate();
                return;
            case 8:
                FragmentNavigator.of((SettingsVoiceFragment) obj).navigate();
                return;
            case 9:
                ((com.google.android.material.datepicker.n_2) obj).h();
                throw null;
            case 10:
                FragmentNavigator.of((TTSEnginesFragment) obj).navigate();
                return;
            case 11:
                FragmentNavigator.of((TTSLanguagesFragment) obj).navigate();
                return;
            case 12:
                // Voice preview: reads the dialog's typed text, sets the voice held in
                // purchaseStatus on the engine and speaks the text under the utterance id
                // "preview"; with no voice there nothing is spoken, and an unset binding throws.
                TTSPreviewDialog tTSPreviewDialog = (TTSPreviewDialog) obj;
                SettingsViewModel2 value = (SettingsViewModel2) tTSPreviewDialog.viewModelDelegate.getValue();
                TtsPreviewDialogBinding ttsPreviewDialogBinding = tTSPreviewDialog._binding;
                if (ttsPreviewDialogBinding != null) {
                    String valueOf = String.valueOf(((TextInputEditText) ttsPreviewDialogBinding.editText).getText());
                    TtsVoice ttsVoice = value.purchaseStatus;
                    if (ttsVoice != null) {
                        Linguist linguist = value.linguist;
                        TtsManager ttsManager = linguist.manager;
                        // The setVoice result is only logged; speaking goes ahead whatever it
                        // returned.
                        int setVoice = ttsManager.tts.setVoice(ttsVoice.voice);
                        Logger.INSTANCE.debug("Previewing voice " + ttsVoice + ", result: " + setVoice);
                        ttsManager.tts.speak(valueOf, 0, null, "preview");
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitialized("_binding");
                throw null;
            case 13:
                FragmentNavigator.of((TTSVoicesFragment) obj).navigate();
                return;
            // Cases 14 to 16 run the same code: the pattern action receives the clicked view.
            case 14:
                int rowDefault = PatternRowItem.DEFAULT_VALUE;
                ((PatternActionHandler) obj).invoke(view);
                return;
            case 15:
                int rowDefault2 = PatternRowItem.DEFAULT_VALUE;
                ((PatternActionHandler) obj).invoke(view);
                return;
            case 16:
                int rowDefault3 = PatternRowItem.DEFAULT_VALUE;
                ((PatternActionHandler) obj).invoke(view);
                return;
            case 17:
                // Runs the preference's helper if one is set; otherwise the click does nothing.
                PreferenceIconHolder preferenceIconHolder = ((SimplePreference) obj).helper;
                if (preferenceIconHolder != null) {
                    preferenceIconHolder.invoke();
                    return;
                }
                return;
            case 18:
                // Clears the text in place so the same Editable is kept, then notifies the field;
                // with no input attached neither step happens.
                ClearableField clearableField = (ClearableField) obj;
                EditText editText = clearableField.input;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // Still notified when getText returned null, as long as the input exists.
                    clearableField.notifyCleared();
                    return;
                }
                return;
            case 19:
                ((PopupHolder) obj).hide();
                return;
            default:
                // Password toggle: masks the text when it is not masked, and unmasks it otherwise.
                PasswordField passwordField = (PasswordField) obj;
                TextView textView = passwordField.textView;
                if (textView != null) {
                    // The selection end is saved before the transformation method changes and
                    // restored after it; -1 means no selection, so nothing is restored.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordField.textView;
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordField.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordField.textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordField.textView.setSelection(selectionEnd);
                    }
                    passwordField.notifyChanged();
                    return;
                }
                return;
        }
    }
}
