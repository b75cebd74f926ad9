/*
 * Listens to a transition on ValidationActivity. When the transition ends outside the
 * SCAN_DOCUMENT phase, it subscribes to the activity's ideal capture environment test on the IO
 * scheduler. The result comes back through ResultConsumer kind 5 into dispatchTestResult, which
 * logs a warning for some result codes and then tells the activity's presenter that an ideal
 * capture environment was found. The subscription is added to the activity's disposables, and the
 * pause, resume and start callbacks only rewrite the shared static counters first and second.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import io.reactivex.rxjava3.core.Single;

import callbacks.ErrorConsumer;

import androidx.annotation.NonNull;
import androidx.transition.Transition;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

final class ValidationActivity$4 implements Transition.TransitionListener {
   // Counters driving the opaque branch checks below.
   private static int first = 1;
   private static int second;
   /**
    * The activity whose phase, environment tester, disposables and presenter this listener uses;
    * it is set only in the constructor.
    */
   private ValidationActivity activity;

   public ValidationActivity$4(ValidationActivity activity) {
      this.activity = activity;
   }

   /**
    * Static entry used by the default case of ResultConsumer, giving that class a way to reach the
    * private result handler.
    */
   public static void dispatchTestResult(ValidationActivity$4 listener, Integer result) {
      listener.onEnvironmentTestResult(result);
   }

   private void onEnvironmentTestResult(Integer result) {
      // Example: second = 50 gives a sum of 53, which is odd, so the second block below runs.
      int sum = second + 3;
      first = sum % 128;
      Object[] args;
      if (sum % 2 == 0) {
         int code = result.intValue();
         int trap = 31 / 0;
         if (code == -3) {
            args = new Object[0];
            Zh.e_2.a.w("Ideal device environment test partially incomplete!", args);
         } else if (code != -1 && code != 2) {
            if (code == 4) {
               args = new Object[0];
               Zh.e_2.a.w("Ideal device environment test partially incomplete!", args);
            }
         } else {
            args = new Object[0];
            Zh.e_2.a.w("Not all tests for ideal device environment are supported!", args);
            second = (first + 41) % 128;
         }
      } else {
         int code = result.intValue();
         // Code -3 or 4 logs the partially incomplete warning, and code -1 or 2 logs that not all
         // tests are supported. Any other code, for example 0 or 1, logs nothing.
         if (code == -3) {
            args = new Object[0];
            Zh.e_2.a.w("Ideal device environment test partially incomplete!", args);
         } else if (code != -1 && code != 2) {
            if (code == 4) {
               args = new Object[0];
               Zh.e_2.a.w("Ideal device environment test partially incomplete!", args);
            }
         } else {
            args = new Object[0];
            Zh.e_2.a.w("Not all tests for ideal device environment are supported!", args);
            second = (first + 41) % 128;
         }
      }

      // Reached after the logging for every code value, so a warning does not prevent the
      // presenter from being told that the environment was found.
      ValidationActivity.presenterOf(this.activity).onIdealCaptureEnvironmentFound();
   }

   @Override
   public void onTransitionCancel(@NonNull Transition transition) {
      int sum = second + 43;
      first = sum % 128;
      if (sum % 2 == 0) {
         throw null;
      }
   }

   @Override
   public void onTransitionEnd(@NonNull Transition transition, boolean isReverse) {
      // Ignores isReverse and delegates, so both onTransitionEnd overloads behave the same way.
      this.onTransitionEnd(transition);
   }

   @Override
   public void onTransitionEnd(@NonNull Transition transition) {
      // Example: first = 1 sets second to 50.
      second = (first + 49) % 128;
      // Only phases other than SCAN_DOCUMENT start the environment test. In SCAN_DOCUMENT the
      // method returns after updating second.
      if (ValidationPhase.SCAN_DOCUMENT != this.activity.getValidationPhase()) {
         // Example: first = 1 gives a sum of 124, which is even, so the branch that returns after
         // subscribing is taken.
         int sum = first + 123;
         second = sum % 128;
         Single<Integer> single;
         CompositeDisposable disposables;
         Single scheduled;
         ResultConsumer resultConsumer;
         ErrorConsumer errorConsumer;
         ConsumerSingleObserver observer;
         if (sum % 2 == 0) {
            single = ValidationActivity.captureEnvironmentTesterOf(this.activity).getIdealCaptureEnvironmentTestSingle();
            disposables = this.activity.disposables;
            // subscribeOn moves the subscription to the IO scheduler. No observeOn is applied in
            // this chain, so nothing here switches the result handler back to the main thread.
            scheduled = single.subscribeOn(Schedulers.io());
            resultConsumer = new ResultConsumer(this, 5);
            errorConsumer = new ErrorConsumer(9);
            observer = new ConsumerSingleObserver(resultConsumer, errorConsumer);
            scheduled.subscribe(observer);
            // Adding the observer to the activity's CompositeDisposable lets the pending test be
            // disposed along with the activity's other subscriptions, which stops a late result
            // from reaching the handler.
            disposables.add(observer);
            return;
         } else {
            // The test runs on scheduler Schedulers.io(). Results reach onEnvironmentTestResult through
            // ResultConsumer kind 5, and errors go to ErrorConsumer kind 9.
            single = ValidationActivity.captureEnvironmentTesterOf(this.activity).getIdealCaptureEnvironmentTestSingle();
            disposables = this.activity.disposables;
            scheduled = single.subscribeOn(Schedulers.io());
            resultConsumer = new ResultConsumer(this, 5);
            errorConsumer = new ErrorConsumer(9);
            observer = new ConsumerSingleObserver(resultConsumer, errorConsumer);
            scheduled.subscribe(observer);
            disposables.add(observer);
            throw null;
         }
      }

   }

   @Override
   public void onTransitionPause(@NonNull Transition transition) {
      second = (first + 59) % 128;
   }

   @Override
   public void onTransitionResume(@NonNull Transition transition) {
      second = (first + 13) % 128;
   }

   @Override
   public void onTransitionStart(@NonNull Transition transition) {
      second = (first + 79) % 128;
   }

   @Override
   public void onTransitionStart(@NonNull Transition transition, boolean isReverse) {
      // Ignores isReverse and delegates to the single-argument overload.
      this.onTransitionStart(transition);
   }
}
