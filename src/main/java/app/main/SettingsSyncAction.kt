/*
 * Starts the settings-driven work. It reads the current settings once, marks the view model as
 * started and waits for an anonymous sign-in when no user is signed in. It then launches
 * window-size logging, settings application and timer event collection as child coroutines of the
 * given scope.
 */
package app.main

import auth.SignedOut
import com.google.firebase.auth.FirebaseAuth
import common.CompletionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class SettingsSyncAction(private val viewModel: SettingsViewModel) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes a single snapshot, so later settings changes are not passed to
        // ApplySettingsAction.
        val settings = viewModel.settingsRepository.settingsFlow.first()
        viewModel.started.update { true }
        val userManager = viewModel.um
        // Without a signed-in user, wait for an anonymous sign-in to complete
        if (userManager.authState.value == SignedOut) {
            suspendCancellableCoroutine<Unit> { continuation ->
                val listener = CompletionListener(10, userManager, continuation)
                val auth = FirebaseAuth.getInstance()
                auth.signInAnonymously().addOnCompleteListener(listener)
            }
        }

        scope.launch { viewModel.windowSizeState.collect(WindowSizeLogger.instance) }
        scope.launch(block = ApplySettingsAction(viewModel, settings))
        scope.launch(block = StartFlowCollector(viewModel))
    }
}
