/*
 * Bridges a Play services Task callback to a suspended coroutine. onComplete records the outcome
 * and then resumes the continuation on every call.
 */
package common

import app.core.UserManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber

/**
 * The end of the anonymous sign-in SettingsSyncAction waits for (kind 10, the only kind the code
 * builds): the user manager takes the signed-in user, then the waiting step resumes, after a
 * failed sign-in too (only logged), so the settings are still applied.
 */
class CompletionListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val userManager: UserManager,
    private val continuation: Continuation<Unit>,
) : OnCompleteListener<AuthResult> {
    override fun onComplete(task: Task<AuthResult>) {
        if (task.isSuccessful) {
            // The result is read only on the success branch; on a failed task, Task.getResult
            // throws instead of returning.
            userManager.update(task.result.user)
        } else {
            Timber.w(task.exception, "Anonymous sign-in failed")
        }
        // The resume call sits outside the if, so neither branch can skip it; the continuation
        // gets Unit whatever the task's result.
        continuation.resume(Unit)
    }
}
