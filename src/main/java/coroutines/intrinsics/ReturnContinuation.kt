package coroutines.intrinsics

import coroutines.core.Continuation
import coroutines.impl.RestrictedContinuation
import coroutines.result.throwOnFailure

/**
 * Continuation that rethrows a failed result and otherwise returns it unchanged.
 */
internal class ReturnContinuation(
    completion: Continuation<Any?>?
) : RestrictedContinuation(completion as Continuation<Any?>) {

    /**
     * No label is kept, so every resume, however many, takes this path.
     */
    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure(); // Rethrow the exception of a failed result
        return result
    }

}
