/*
 * Feeds each state the view model emits to a FlowCollectorAction for this fragment.
 */
package views.onboarding.coroutines

import app.main.FlowCollectorAction
import net.fenrero.bingocaller.views.onboarding.OnboardingTypeFragment

internal suspend fun OnboardingTypeFragment.collectOnboardingState() {
    viewModel.state.collect(FlowCollectorAction(this, 1))
}
