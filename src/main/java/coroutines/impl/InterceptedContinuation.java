/*
 * A continuation base that remembers its coroutine context and lazily wraps itself for the
 * context's dispatcher. intercepted() looks up the ContinuationInterceptor in the context once and
 * caches the result: a DispatchedContinuation around this, or this itself when there is no
 * interceptor. releaseIntercepted() undoes that. It waits for a dispatched wrapper to leave its
 * UNDEFINED state, detaches any cancellable continuation it holds, and replaces the cache with a
 * sentinel.
 */
package coroutines.impl;

import coroutines.core.Continuation;
import coroutines.core.ContinuationInterceptor;
import coroutines.core.ContinuationInterceptorKey;
import coroutines.core.CoroutineContext;
import coroutines.core.CoroutineContextElement;

import dispatch.DispatchedContinuation;
import dispatch.DispatchedState;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import runtime.Intrinsics;
import tasks.CancellableContinuation;
import tasks.CoroutineDispatcher;

public abstract class InterceptedContinuation extends BaseContinuationImpl {
    private final CoroutineContext _context;
    /**
     * Holds null until the first intercepted() call; releaseIntercepted replaces it with
     * Sentinels.NULL.
     */
    private transient Continuation intercepted;

    public InterceptedContinuation(Continuation continuation, CoroutineContext context) {
        super(continuation);
        this._context = context;
    }

    public InterceptedContinuation(Continuation continuation) {
        // The context is taken from the completion, so a null completion leaves it null and
        // getContext later throws.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext coroutineContext = this._context;
        Intrinsics.checkNotNull(coroutineContext);
        return coroutineContext;
    }

    public final Continuation intercepted() {
        Continuation continuation = this.intercepted;
        // Computed once; later calls return the cached value.
        if (continuation == null) {
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) getContext().get(ContinuationInterceptorKey.INSTANCE);
            if (continuationInterceptor != null) {
                // The interceptor is cast to CoroutineDispatcher, which the wrapper requires.
                CoroutineDispatcher dispatcher = (CoroutineDispatcher) continuationInterceptor;
                continuation = new DispatchedContinuation(dispatcher, this);
            } else {
                // Without an interceptor, the continuation resumes itself directly.
                continuation = this;
            }
            this.intercepted = continuation;
        }
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuation = this.intercepted;
        // Only a wrapper created by intercepted() has dispatcher state to release; an unset cache
        // or this itself needs none.
        if (continuation != null && continuation != this) {
            CoroutineContextElement element = getContext().get(ContinuationInterceptorKey.INSTANCE);
            Intrinsics.checkNotNull(element);
            ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) element;
            DispatchedContinuation dispatchedContinuation = (DispatchedContinuation) continuation;
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
            // Wait until the dispatched continuation has left its undefined state.
            do {
                atomicReferenceFieldUpdater = DispatchedContinuation.updater;
            } while (atomicReferenceFieldUpdater.get(dispatchedContinuation) == DispatchedState.UNDEFINED);
            // The state is read again after the loop, so the value checked below is not UNDEFINED.
            Object obj = atomicReferenceFieldUpdater.get(dispatchedContinuation);
            CancellableContinuation cancellableContinuation = obj instanceof CancellableContinuation ? (CancellableContinuation) obj : null;
            if (cancellableContinuation != null) {
                cancellableContinuation.detach();
            }
        }
        // The sentinel is non-null, so a later intercepted() returns it instead of building a new
        // wrapper.
        this.intercepted = Sentinels.NULL;
    }
}
