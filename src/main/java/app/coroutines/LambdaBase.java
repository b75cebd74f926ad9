/*
 * Base class for suspend lambdas used as Function1, whose instances start with arity 0 and no
 * completion continuation.
 */
package app.coroutines;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class LambdaBase extends SuspendLambda implements Function1<Object, Object> {
   protected LambdaBase() {
      super(0, null);
   }
}
