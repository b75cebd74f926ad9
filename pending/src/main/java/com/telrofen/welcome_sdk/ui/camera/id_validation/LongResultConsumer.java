/*
 * Adapts an RxJava Consumer to ValidationActivity's onTimerTick handlers. Each emission is cast to
 * Long and passed to one of six handlers, chosen by a kind fixed at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.rxjava3.functions.Consumer;

// Consumer that forwards emitted Long values to the activity handler selected by kind.
public final class LongResultConsumer implements Consumer {
   public final ValidationActivity activity;
   public final int kind;

   public LongResultConsumer(ValidationActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void accept(Object result) {
      int kind = this.kind;
      ValidationActivity activity = this.activity;
      // An emission that is not a Long fails here with ClassCastException.
      Long value = (Long)result;
      // Kinds 0 to 4 map to onTimerTick0 through onTimerTick4, and any other value, for example 5
      // or -1, falls to onTimerTick5.
      switch(kind) {
      case 0:
         ValidationActivity.onTimerTick0(activity, value);
         break;
      case 1:
         ValidationActivity.onTimerTick1(activity, value);
         break;
      case 2:
         ValidationActivity.onTimerTick2(activity, value);
         break;
      case 3:
         ValidationActivity.onTimerTick3(activity, value);
         break;
      case 4:
         ValidationActivity.onTimerTick4(activity, value);
         break;
      default:
         ValidationActivity.onTimerTick5(activity, value);
      }

   }
}
