/*
 * When a home dialog is dismissed, starts LoadSettingsContinuation in the home view model's scope.
 * The reload is therefore tied to the view model's lifetime, not to the dialog's.
 */
package app.base.fragment;

import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import android.content.DialogInterface;

import net.fenrero.bingocaller.views.controller.HomeFragment;

public final class HomeDismissListener implements DialogInterface.OnDismissListener {
    public final HomeFragment fragment;

    public HomeDismissListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        KProperty[] kPropertyArr = HomeFragment.propertyRefs;
        BingoViewModel viewModel = this.fragment.getViewModel();
        // viewModelScope is cancelled only when the view model is cleared, so the job keeps
        // running after the dialog is gone.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSettingsContinuation(viewModel));
    }
}
