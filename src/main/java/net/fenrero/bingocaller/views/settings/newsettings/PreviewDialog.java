/*
 * Builds a cancelable list dialog of the numbers that GameEntity.Companion.getNewUncalled returns
 * for the ball count in the navigation arguments. Each number is labelled with its B-I-N-G-O
 * column when those arguments ask for letters and the count is 75. onCreateDialog turns the
 * numbers into strings and hands them to a DialogBuilder. A DialogClickHandler bound to this
 * fragment is set as the item click listener. onDismiss clears the adapter of the inflated list
 * before the superclass handles the dismissal.
 */
package net.fenrero.bingocaller.views.settings.newsettings;

import alerts.DialogParams;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.t1_2;
import androidx.lifecycle.e1_2;
import androidx.recyclerview.widget.RecyclerView;

import builders.DialogBuilder;

import callbacks.DialogClickHandler;
import callbacks.FragmentProducer;

import collections.CollectionSizes;

import databinding.PreviewListBinding;

import dialogs.BaseDialogFragment;
import dialogs.PreviewDialogArgs;

import java.util.ArrayList;

import nav.ArgumentsLazy;

import net.fenrero.bingocaller.R;
import net.fenrero.bingocaller.data.repository.db.GameEntity;
import net.fenrero.bingocaller.views.settings.SettingsViewModel;

import reflect.ClassReferences;

import viewutils.ViewHelpers;

public final class PreviewDialog extends BaseDialogFragment {
    public static final int $stable = 0;
    public PreviewListBinding _binding;
    public final e1_2 viewModel = ViewHelpers.createViewModelLazy(this, ClassReferences.of(SettingsViewModel.class), new t1_2(this, 25), new FragmentProducer(this, 9), new t1_2(this, 26));
    /**
     * Navigation arguments are resolved lazily, and onCreateDialog reads useLetters and ballCount
     * from them each time it needs them.
     */
    public final ArgumentsLazy navArgs = new ArgumentsLazy(ClassReferences.of(PreviewDialogArgs.class), new t1_2(this, 27));

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        this._binding = PreviewListBinding.inflate(getLayoutInflater());
        String[] letters = {"B", "I", "N", "G", "O"};
        boolean useLetters = ((PreviewDialogArgs) this.navArgs.getValue()).getUseLetters();
        boolean withLetters = false;
        // Only 75-ball games label each number with its B-I-N-G-O column
        if (useLetters && ((PreviewDialogArgs) this.navArgs.getValue()).getBallCount() == 75) {
            withLetters = true;
        }
        Iterable<Integer> newUncalled = (Iterable) GameEntity.Companion.getNewUncalled(((PreviewDialogArgs) this.navArgs.getValue()).getBallCount());
        ArrayList labels = new ArrayList(CollectionSizes.sizeOrDefault(newUncalled));
        for (Number number : newUncalled) {
            int ball = number.intValue();
            // Each column covers 15 numbers, so (ball - 1) / 15 picks the letter: ball 1 gives
            // index 0 and "B-1", ball 17 gives 1 and "I-17", and ball 75 gives 4 and "O-75".
            // Without letters the label is the plain number.
            labels.add(withLetters ? letters[(ball - 1) / 15] + '-' + ball : String.valueOf(ball));
        }
        // toArray keeps the iteration order, so the dialog items appear in the order
        // getNewUncalled produced them.
        String[] items = (String[]) labels.toArray(new String[0]);
        DialogBuilder builder = new DialogBuilder(requireActivity());
        builder.setTitle(R.string.pref_preview_voice);
        ((DialogParams) builder.params).iconId = R.drawable.bingo_control_play;
        ((DialogParams) builder.params).cancelable = true;
        builder.setNegativeButton(R.string.cancel, null);
        DialogClickHandler clickHandler = new DialogClickHandler(this, 2);
        ((DialogParams) builder.params).items = items;
        ((DialogParams) builder.params).onClickListener = clickHandler;
        return builder.create();
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        ((RecyclerView) this._binding.list).setAdapter(null);
        super.onDismiss(dialog);
    }
}
