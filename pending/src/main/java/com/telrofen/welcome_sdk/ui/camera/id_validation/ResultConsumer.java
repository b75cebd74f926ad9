/*
 * Routes RxJava emissions to one of five presenter callbacks or to the ValidationActivity$4
 * environment-test handler. The kind fixed at construction decides both the handler and how the
 * target and value are cast.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

// Consumer that forwards the emitted value to the handler selected by kind.
public final class ResultConsumer implements Consumer {
   public final int kind;
   /**
    * Holds a Function1 for kinds 0 to 4 and a ValidationActivity$4 for any other kind. A
    * mismatched target fails with ClassCastException on the first emission.
    */
   public final Object target;

   public ResultConsumer(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object result) {
      int kind = this.kind;
      Object target = this.target;
      // Kinds 0 to 2 go to ProcessIdPresenter and kinds 3 and 4 go to
      // ReferredToExecutivePresenter. The default path, which ValidationActivity$4 reaches with
      // kind 5, also casts the emission to Integer.
      switch(kind) {
      case 0:
         ProcessIdPresenter.passToCallback0(result, (Function1)target);
         break;
      case 1:
         ProcessIdPresenter.passToCallback1(result, (Function1)target);
         break;
      case 2:
         ProcessIdPresenter.passToCallback2(result, (Function1)target);
         break;
      case 3:
         ReferredToExecutivePresenter.passToCallback0(result, (Function1)target);
         break;
      case 4:
         ReferredToExecutivePresenter.passToCallback1(result, (Function1)target);
         break;
      default:
         ValidationActivity$4.dispatchTestResult((ValidationActivity$4)target, (Integer)result);
      }

   }
}
