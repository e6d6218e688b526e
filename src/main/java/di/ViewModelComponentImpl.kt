package di

import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.di.AppComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import javax.inject.Provider

/**
 * The view-model component (hand-written in Hilt's generated form): one per view model, with its
 * SavedStateHandle; it builds the app's @HiltViewModel classes.
 */
class ViewModelComponentImpl(
    @JvmField val singletonComponent: AppComponent,
    @JvmField val activityRetainedComponent: ActivityRetainedComponentImpl,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        factories(this).mapValues { (_, create) -> Provider { create() } }

    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    companion object {
        /** Every view model the component builds, with how it is built. */
        private fun factories(c: ViewModelComponentImpl?): Map<Class<*>, () -> ViewModel> {
            val s = c?.singletonComponent
            return mapOf(
                app.main.SettingsViewModel::class.java to {
                    app.main.SettingsViewModel(s!!.settingsRepositoryProvider.get(), s.userManagerProvider.get(), s.analyticsProvider.get(), s.timerRepositoryProvider.get(), s.gameRepositoryProvider.get())
                },
                app.base.fragment.BingoViewModel::class.java to {
                    app.base.fragment.BingoViewModel(s!!.settingsRepositoryProvider.get(), s.gameRepositoryProvider.get(), s.patternRepositoryProvider.get(), s.timerRepositoryProvider.get(), s.analyticsProvider.get())
                },
                app.settings.SettingsViewModel2::class.java to {
                    app.settings.SettingsViewModel2(s!!.linguistProvider.get(), s.settingsRepositoryProvider.get())
                },
                app.settings.SettingsViewModel::class.java to {
                    app.settings.SettingsViewModel(s!!.settingsRepositoryProvider.get(), s.gameRepositoryProvider.get(), s.patternRepositoryProvider.get(), s.timerRepositoryProvider.get(), s.analyticsProvider.get(), s.billingManagerProvider.get())
                },
                app.patterns.PatternSelectorViewModel::class.java to {
                    app.patterns.PatternSelectorViewModel(s!!.patternRepositoryProvider.get(), s.settingsRepositoryProvider.get(), s.analyticsProvider.get())
                },
                app.ui.bingo.ExcludeViewModel::class.java to {
                    app.ui.bingo.ExcludeViewModel(s!!.gameRepositoryProvider.get())
                },
                pattern.editor.PatternEditorViewModel::class.java to {
                    pattern.editor.PatternEditorViewModel(c!!.savedStateHandle, s!!.patternRepositoryProvider.get(), s.settingsRepositoryProvider.get(), s.analyticsProvider.get())
                },
            )
        }

        fun keys(): Map<Class<*>, Boolean> = factories(null).mapValues { true }
    }
}
