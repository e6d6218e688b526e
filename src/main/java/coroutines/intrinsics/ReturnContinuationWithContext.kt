package coroutines.intrinsics

import coroutines.core.Continuation
import coroutines.core.CoroutineContext
import coroutines.impl.InterceptedContinuation
import coroutines.result.throwOnFailure

/**
 * Continuation with a context that rethrows a failed result and otherwise returns it unchanged.
 */
internal class ReturnContinuationWithContext(
    completion: Continuation<Any?>?,
    context: CoroutineContext
) : InterceptedContinuation(completion as Continuation<Any?>, context) {

    /**
     * No label is kept, so every resume rethrows a failure or returns the value; context only
     * reaches the base class.
     */
    override fun invokeSuspend(result: Any?): Any? {
        result.throwOnFailure(); // Rethrow the exception of a failed result
        return result
    }

}
