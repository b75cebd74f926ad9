/*
 * Routes a view click to one of several static handlers on ValidationActivity or
 * ReferredToExecutiveActivity, picked by an integer kind fixed at construction, so that one
 * listener class can serve many buttons.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.view.View;

import com.telrofen.welcome_sdk.ui.BaseActivity;

// Click listener that forwards the click to the activity handler selected by kind.
public final class BaseActivityClickListener implements View.OnClickListener {
   public final BaseActivity activity;
   /**
    * Kinds 0 to 3 cast the activity to ValidationActivity, and any other value, negatives
    * included, casts it to ReferredToExecutiveActivity. A mismatched activity fails with
    * ClassCastException only when a click arrives.
    */
   public final int kind;

   public BaseActivityClickListener(BaseActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ValidationActivity.onViewClick0((ValidationActivity)this.activity, view);
         break;
      case 1:
         ValidationActivity.onViewClick1((ValidationActivity)this.activity, view);
         break;
      case 2:
         ValidationActivity.onViewClick2((ValidationActivity)this.activity, view);
         break;
      case 3:
         ValidationActivity.onViewClick3((ValidationActivity)this.activity, view);
         break;
      default:
         ReferredToExecutiveActivity.onViewClick((ReferredToExecutiveActivity)this.activity, view);
      }

   }
}
