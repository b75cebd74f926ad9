/*
 * Holds the suspension state of a FlowCollectorAdapter emit call so that the call can be resumed.
 */
package app.account;

import app.geolocation.FlowCollectorAdapter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class NavigationSuspendState extends ContinuationImpl {
   public Object result;
   public int state;
   public final FlowCollectorAdapter flow;

   public NavigationSuspendState(FlowCollectorAdapter flow, Continuation continuation) {
      super(continuation);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // sign bit marks the state as a resumption
      this.state |= Integer.MIN_VALUE;
      // Re-enters emit with this object as the continuation, so the saved state is reused instead
      // of starting a new call.
      return this.flow.emit((Object)null, this);
   }
}
