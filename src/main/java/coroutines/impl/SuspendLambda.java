/*
 * A suspend lambda base for ordinary coroutines. It extends InterceptedContinuation, so it gets
 * dispatcher interception, and stores the arity that FunctionBase reports. toString prints the
 * rendered lambda for an instance without a completion, and the continuation's own text for one
 * bound to a call.
 */
package coroutines.impl;

import coroutines.core.Continuation;

import runtime.FunctionBase;
import runtime.Intrinsics;
import runtime.LambdaRenderer;
import runtime.Reflection;

public abstract class SuspendLambda extends InterceptedContinuation implements FunctionBase {
    private final int arity;

    /**
     * The completion also supplies the context, through the InterceptedContinuation constructor.
     */
    public SuspendLambda(int arity, Continuation continuation) {
        super(continuation);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        String lambdaToString;
        // Only an instance with no completion is rendered as a lambda signature.
        if (getCompletion() == null) {
            Reflection.factory.getClass();
            lambdaToString = LambdaRenderer.render(this);
            Intrinsics.checkNotNullExpressionValue(lambdaToString, "renderLambdaToString(...)");
        } else {
            lambdaToString = super.toString();
        }
        return lambdaToString;
    }
}
