/*
 * Provides helpers for StatusTextTypeDialog. StatusTextOwnerSupplier points the dialog's view
 * model lookup at the hosting activity. StatusTextClickListener saves the chosen status text type
 * through SettingsViewModel. The listener gets the view model from the dialog's viewModelLazy and
 * casts it to SettingsViewModel. requireActivity throws when the dialog is not attached, so the
 * supplier must only be called while it is attached.
 */
package settingsui

import androidx.lifecycle.viewModelScope
import app.settings.SettingsViewModel
import app.settings.setStatusTextType
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.data.StatusTextType
import net.fenrero.bingocaller.views.settings.newsettings.StatusTextTypeDialog

/** Hilt entry point of the status text type dialog (the dialog injects nothing). */
interface StatusTextTypeComponentEntryPoint

/**
 * Supplies the activity's view model store (kind 0), creation extras (1) or factory (any other),
 * so the dialog shares the activity's settings view model.
 */
class StatusTextOwnerSupplier(private val dialog: StatusTextTypeDialog, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> dialog.requireActivity().viewModelStore
        1 -> dialog.requireActivity().defaultViewModelCreationExtras
        else -> dialog.requireActivity().defaultViewModelProviderFactory
    }
}

/**
 * A row of the status text type dialog: kind 0 (the "called" row) stores TotalCalled, any other
 * kind (the "remaining" row) Remaining; then the dialog closes.
 */
class StatusTextClickListener(private val dialog: StatusTextTypeDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val viewModel = dialog.viewModelLazy.value as SettingsViewModel
        val type = if (kind == 0) StatusTextType.TotalCalled else StatusTextType.Remaining
        // Launched in the view model's scope, not the dialog's, so the dismiss on the next line
        // does not cancel the save.
        viewModel.viewModelScope.launch { viewModel.setStatusTextType(type) }
        dialog.dismiss()
    }
}
