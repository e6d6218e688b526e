/*
 * Collects onboarding state while the view lifecycle is at least STARTED, and restarts the
 * collection each time the lifecycle returns there.
 */
package views.onboarding.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import net.fenrero.bingocaller.views.onboarding.OnboardingTypeFragment

internal suspend fun OnboardingTypeFragment.collectOnboardingLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectOnboardingState()
    }
}
