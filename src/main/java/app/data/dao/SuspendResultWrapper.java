package app.data.dao;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for insert. It stores the resumed result and re-enters that method with
 * itself, passing null as the first argument.
 */
public final class SuspendResultWrapper extends ContinuationImpl {
   public PatternRepository L$0;

   public List L$1;

   public Object result;
   public int label;
   public final PatternRepository source;

   public SuspendResultWrapper(PatternRepository source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // sign bit marks the call as resumed from this continuation
      this.label |= -2147483648;
      return this.source.insert(null, this);
   }
}
