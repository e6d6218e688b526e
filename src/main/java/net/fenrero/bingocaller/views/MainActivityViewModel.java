/*
 * Holds a Boolean loading StateFlow that starts at false. On construction it launches
 * MainStartupJob in the view model's scope, which receives this view model.
 */
package net.fenrero.bingocaller.views;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import q8.a_2;

import repository.SettingsRepository;

import views.MainStartupJob;

public final class MainActivityViewModel extends ViewModel {
    public final MutableStateFlow loading;
    public final MutableStateFlow mutableLoading;
    public final SettingsRepository settingsRepository;

    public MainActivityViewModel(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
        MutableStateFlow state = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.mutableLoading = state;
        // Both fields point to the same flow object, so a value written through either one is seen
        // through the other.
        this.loading = state;
        // The job starts as soon as the view model is built and belongs to viewModelScope, which
        // is cancelled when the view model is cleared.
        a_2.T(ViewModelKt.getViewModelScope(this), null, 0, new MainStartupJob(this, null), 3);
    }
}
