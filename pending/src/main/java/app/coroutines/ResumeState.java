/*
 * Holds the suspend state for ViewBindings.resume, with result, label and the L$ fields carrying
 * values between calls, and invokeSuspend re-enters resume with this object.
 */
package app.coroutines;

import bindings.ViewBindings;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {
   public Object result;
   public int label;
   public Object L$0;
   public String L$1;
   public Function1 L$2;
   public String L$3;

   public ResumeState(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the sign bit, so label turns negative while its lower
      // 31 bits keep their value.
      this.label |= Integer.MIN_VALUE;
      return ViewBindings.resume(null, null, null, null, null, null, null, this);
   }
}
