/*
 * Lets ValidationActivity post any of ten parameterless tasks, or hand over another Runnable,
 * through a single Runnable type whose kind chooses the static method to call.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

// Runnable that runs the activity task selected by kind.
public final class ValidationActivityRunnable implements Runnable {
   public final int kind;
   /**
    * Holds a ValidationActivity for kinds 0 to 9. For any other kind it must be a Runnable, which
    * is passed to runWrappedTask; otherwise the cast throws ClassCastException.
    */
   public final Object target;

   public ValidationActivityRunnable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      // Kinds map one to one: kind n calls runScheduledTask n for n from 0 to 9, so kind 7 calls
      // runScheduledTask7. A kind such as 10 or -1 takes the default.
      switch(kind) {
      case 0:
         ValidationActivity.runScheduledTask0((ValidationActivity)target);
         break;
      case 1:
         ValidationActivity.runScheduledTask1((ValidationActivity)target);
         break;
      case 2:
         ValidationActivity.runScheduledTask2((ValidationActivity)target);
         break;
      case 3:
         ValidationActivity.runScheduledTask3((ValidationActivity)target);
         break;
      case 4:
         ValidationActivity.runScheduledTask4((ValidationActivity)target);
         break;
      case 5:
         ValidationActivity.runScheduledTask5((ValidationActivity)target);
         break;
      case 6:
         ValidationActivity.runScheduledTask6((ValidationActivity)target);
         break;
      case 7:
         ValidationActivity.runScheduledTask7((ValidationActivity)target);
         break;
      case 8:
         ValidationActivity.runScheduledTask8((ValidationActivity)target);
         break;
      case 9:
         ValidationActivity.runScheduledTask9((ValidationActivity)target);
         break;
      default:
         // The target is passed to runWrappedTask rather than run here, so whether and when it
         // runs is decided by runWrappedTask.
         ValidationActivity.runWrappedTask((Runnable)target);
      }

   }
}
