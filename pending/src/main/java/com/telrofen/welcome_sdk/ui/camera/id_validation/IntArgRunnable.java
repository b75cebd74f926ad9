/*
 * Carries two int values to ValidationActivity.runWithValues0 or runWithValues1, so a pair of
 * numbers can be posted as a Runnable and handled later on the activity.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

// Runnable that passes two int values to the activity handler selected by kind.
public final class IntArgRunnable implements Runnable {
   public final ValidationActivity activity;
   public final int kind;
   public final int firstValue;
   public final int secondValue;

   /**
    * Kind comes last in this constructor, after the two values, while the other dispatchers take
    * kind as their second argument.
    */
   public IntArgRunnable(ValidationActivity activity, int firstValue, int secondValue, int kind) {
      this.kind = kind;
      this.activity = activity;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      ValidationActivity activity = this.activity;
      int firstValue = this.firstValue;
      int secondValue = this.secondValue;
      // Kind 0 selects runWithValues0, and every other value selects runWithValues1. Both handlers
      // receive firstValue and then secondValue.
      switch(kind) {
      case 0:
         ValidationActivity.runWithValues0(activity, firstValue, secondValue);
         break;
      default:
         ValidationActivity.runWithValues1(activity, firstValue, secondValue);
      }

   }
}
