/*
 * Works the same two-step way as the receiver lambda, but on an InterceptedContinuation with an
 * explicit context. Label 0 invokes the block on the receiver, label 1 rethrows a failure or
 * returns the result, and a third call fails. The block comes before the receiver in the
 * constructor.
 */
package coroutines.intrinsics

import coroutines.core.Continuation
import coroutines.core.CoroutineContext
import coroutines.impl.InterceptedContinuation
import coroutines.result.throwOnFailure

internal class ReceiverSuspendLambdaWithContext<R,T>(
    completion: Continuation<Any?>?,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : InterceptedContinuation(completion, context) {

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
