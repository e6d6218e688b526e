/*
 * Suspended state for ExcludeFragmentCallback.emit; on resume it records the result and re-enters
 * that emit with null and this same continuation.
 */
package app.patterns;

import app.data.dao.SortMethod;
import app.flow.ExcludeFragmentCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PatternCollectContinuation extends ContinuationImpl {
    public ExcludeFragmentCallback flow;
    public SortMethod event;
    public int label;
    public final ExcludeFragmentCallback source;
    public Object result;

    public PatternCollectContinuation(ExcludeFragmentCallback source, Continuation completion) {
        super(completion);
        this.source = source;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label flags a resumed call, so the re-entered emit can tell it apart
        // from a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
