/*
 * Runs a suspending block on a receiver as a small state machine. Label 0 rethrows a failed start
 * and then invokes the block with this object as its continuation. Label 1 rethrows a failure or
 * returns the result, and any later call fails.
 */
package coroutines.intrinsics

import coroutines.core.Continuation
import coroutines.impl.RestrictedContinuation
import coroutines.result.throwOnFailure

internal class ReceiverSuspendLambda<R,T>(
    completion: Continuation<Any?>?,
    private val receiver: R,
    private val block: suspend R.() -> T
) : RestrictedContinuation(completion) {

    private var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? = when (label) {
        0 -> {
            label = 1
            result.throwOnFailure();
            (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
        }
        1 -> {
            label = 2
            result.throwOnFailure(); // Rethrow the exception of a failed result
            result
        }
        else -> error("This coroutine had already completed")
    }
}
