/*
 * Wraps a DeepLinkInitAction as a one-argument suspend lambda. invoke uses create to build a fresh
 * copy bound to the given continuation and runs it. invokeSuspend rethrows a failed result, and
 * otherwise returns what the action's invoke returns.
 */
package app.coroutines;

import app.account2.DeepLinkInitAction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;

public final class InvokeAction extends SuspendLambda implements Function1<Object, Object> {
   public final DeepLinkInitAction $delegate;

   public InvokeAction(DeepLinkInitAction action, Continuation completion) {
      // An arity of 1 matches the single continuation argument that invoke takes.
      super(1, completion);
      this.$delegate = action;
   }

   @Override
   public final Continuation create(Continuation completion) {
      return new InvokeAction(this.$delegate, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      // Each call makes a new instance, so every run has its own state and the same InvokeAction
      // can be invoked more than once.
      return ((InvokeAction)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return this.$delegate.invoke();
   }
}
