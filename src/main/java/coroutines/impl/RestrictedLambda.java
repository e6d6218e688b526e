/*
 * A suspend lambda base for restricted coroutines. It adds the function arity from the
 * FunctionBase interface to RestrictedContinuation. toString renders the lambda's signature for an
 * instance without a completion, and defers to the continuation's own toString otherwise.
 */
package coroutines.impl;

import coroutines.core.Continuation;

import runtime.FunctionBase;
import runtime.Intrinsics;
import runtime.LambdaRenderer;
import runtime.Reflection;

public abstract class RestrictedLambda extends RestrictedContinuation implements FunctionBase {
    public final int arity;

    public RestrictedLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String q;
        // An instance without a completion is not bound to a running call, so it is printed as a
        // lambda rather than as a continuation.
        if (getCompletion() == null) {
            // Calling getClass on the factory throws a NullPointerException if it is null, before
            // rendering.
            Reflection.factory.getClass();
            q = LambdaRenderer.render(this);
            Intrinsics.checkNotNullExpressionValue(q, "renderLambdaToString(...)");
        } else {
            q = super.toString();
        }
        return q;
    }
}
