/*
 * Sets up an onboarding screen that binds the onboarding layout and, while its view exists, runs
 * collectOnboardingLifecycle in the view's lifecycle scope. TypeState exposes the settings flow
 * from the repository that the application's AppComponent provides. The fragment builds it lazily
 * the first time viewModel is read.
 */
package net.fenrero.bingocaller.views.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.data.dao.SettingsRepository
import app.di.AppComponent
import net.fenrero.bingocaller.BingoApplication
import net.fenrero.bingocaller.data.repository.db.SettingsEntity
import app.databinding.OnboardingBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import net.fenrero.bingocaller.R
import views.onboarding.coroutines.collectOnboardingLifecycle

/**
 * The onboarding "type" screen: its switches show the debug-data consent, auto mode and the
 * 75/80/90 ball count of the settings.
 */
class OnboardingTypeFragment : Fragment(R.layout.onboarding) {
    /** The screen's state: the settings row. */
    class TypeState(settingsRepository: SettingsRepository) {
        val state: Flow<SettingsEntity> = settingsRepository.settingsFlow
    }

    lateinit var binding: OnboardingBinding
    /**
     * Built on first read, and requireActivity throws if the fragment is not yet attached. The
     * cast also requires the application to be a BingoApplication whose component is an
     * AppComponent.
     */
    val viewModel by lazy {
        TypeState(((requireActivity().application as BingoApplication).generatedComponent() as AppComponent).settingsRepositoryProvider.get())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is lateinit, so reading it before this assignment throws.
        binding = OnboardingBinding.bind(view)
        // This lifecycle scope is cancelled when the view is destroyed, so each new view starts a
        // fresh collection.
        viewLifecycleOwner.lifecycleScope.launch { collectOnboardingLifecycle() }
    }
}
