/*
 * Bundles a target, a callback object and a boolean into a Runnable whose run method takes one of
 * three paths by kind: a ValidationActivity transition task, an inline step on an l0_2 that
 * settles a completer future, or a call on an x0_2. The four-argument constructor accepts any
 * kind. The three-argument one fixes kind 1, and its parameter types match the casts that path
 * makes.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import B.n_2;

import androidx.transition.Transition;

import u.j0_2;
import u.l0_2;
import u.x0_2;

public final class CameraTaskRunnable implements Runnable {
   public final int kind;
   public final Object callback;
   public final boolean flag;
   public final Object target;

   public CameraTaskRunnable(Object target, int kind, Object callback, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.callback = callback;
      this.flag = flag;
   }

   /**
    * Sets kind to 1, so run always takes the inline l0_2 branch with these typed arguments.
    */
   public CameraTaskRunnable(l0_2 control, boolean flag, androidx.concurrent.futures.k_2 completer) {
      this.kind = 1;
      this.target = control;
      this.flag = flag;
      this.callback = completer;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ValidationActivity.runTransitionTask((ValidationActivity)this.target, (Transition.TransitionListener)this.callback, this.flag);
         break;
      case 1:
         l0_2 control = (l0_2)this.target;
         boolean flag = this.flag;
         androidx.concurrent.futures.k_2 completer = (androidx.concurrent.futures.k_2)this.callback;
         // Passes the listener held in t to a.z before t is reassigned further down, because once
         // the new j0_2 is stored the earlier one is no longer held by this field.
         control.a.z(control.t);
         control.s = flag;
         // When d is false, the completer gets an n_2 carrying "Camera is not active." No new
         // listener is made, so t keeps its old value.
         if (!control.d) {
            completer.c(new n_2("Camera is not active."));
         } else {
            long sessionId = control.a.C();
            // The new j0_2 captures the value returned by a.C() and the completer. It is stored in
            // t before it is handed to a.q, so a later run can pass it to a.z.
            j0_2 listener = control.t = new j0_2(control, sessionId, completer);
            control.a.q(listener);
         }
         break;
      default:
         ((x0_2)this.target).a((androidx.concurrent.futures.k_2)this.callback, this.flag);
      }

   }
}
