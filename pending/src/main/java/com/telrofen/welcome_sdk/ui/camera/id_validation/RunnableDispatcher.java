/*
 * Wraps a presenter in an RxJava Action that, when run, calls onActionComplete on either
 * ProcessIdPresenter or ValidationPresenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.rxjava3.functions.Action;

// Action that runs the presenter handler selected by kind.
public final class RunnableDispatcher implements Action {
   public final int kind;
   public final Object target;

   public RunnableDispatcher(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // Kind 0 needs a ProcessIdPresenter target, and any other kind casts the target to
      // ValidationPresenter.
      switch(kind) {
      case 0:
         ProcessIdPresenter.onActionComplete((ProcessIdPresenter)target);
         break;
      default:
         ValidationPresenter.onActionComplete((ValidationPresenter)target);
      }

   }
}
