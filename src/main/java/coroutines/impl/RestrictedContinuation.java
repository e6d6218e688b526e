/*
 * A continuation base for coroutines with restricted suspension, which run with no context
 * elements at all. The constructor rejects any completion whose context is not
 * EmptyCoroutineContext, and getContext returns that empty context.
 */
package coroutines.impl;

import coroutines.core.CoroutineContext;
import coroutines.core.Continuation;
import coroutines.core.EmptyCoroutineContext;

public abstract class RestrictedContinuation extends BaseContinuationImpl {
    public RestrictedContinuation(Continuation continuation) {
        super(continuation);
        // A null completion is allowed; only a completion with a different context fails.
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
