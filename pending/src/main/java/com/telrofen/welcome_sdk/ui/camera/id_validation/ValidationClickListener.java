/*
 * Binds a ValidationActivity, a Runnable and a boolean to a click listener. On each click, all
 * three are passed with the clicked view to one of three onClickWithAction handlers.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.view.View;

// Click listener that passes an action and a flag to the activity handler selected by kind.
public final class ValidationClickListener implements View.OnClickListener {
   public final ValidationActivity activity;
   /**
    * Passed to the handler without being run; this class itself never calls it.
    */
   public final Runnable action;
   public final boolean flag;
   public final int kind;

   public ValidationClickListener(ValidationActivity activity, Runnable action, boolean flag, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.action = action;
      this.flag = flag;
   }

   @Override
   public final void onClick(View view) {
      // Kinds 0 and 1 each select their own handler, and any other value, for example 2 or -1,
      // selects onClickWithAction2.
      switch(this.kind) {
      case 0:
         ValidationActivity.onClickWithAction0(this.activity, this.action, this.flag, view);
         break;
      case 1:
         ValidationActivity.onClickWithAction1(this.activity, this.action, this.flag, view);
         break;
      default:
         ValidationActivity.onClickWithAction2(this.activity, this.action, this.flag, view);
      }

   }
}
