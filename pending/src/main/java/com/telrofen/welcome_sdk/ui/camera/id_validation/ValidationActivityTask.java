/*
 * Exposes two ValidationActivity completion handlers as an RxJava Action, so that an activity
 * method can serve as a completion callback in a reactive chain.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.rxjava3.functions.Action;

// Action that runs the activity handler selected by kind.
public final class ValidationActivityTask implements Action {
   public final int kind;
   public final ValidationActivity target;

   public ValidationActivityTask(ValidationActivity target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ValidationActivity target = this.target;
      // Kind 0 calls onActionComplete0, and every other value calls onActionComplete1.
      switch(kind) {
      case 0:
         ValidationActivity.onActionComplete0(target);
         break;
      default:
         ValidationActivity.onActionComplete1(target);
      }

   }
}
