/*
 * Routes a value to one of thirty static handlers, chosen by the index given at construction, so
 * that a single ObjectConsumer class serves many callbacks. accept switches on caseIndex and casts
 * the value to the type its handler takes: Long, Throwable, Boolean or ResponseSuccess, or plain
 * Object. Indexes 0 to 28 each pick one handler, and every other index goes to SelfiePresenter.s.
 */
package app.incode.callbacks;

import app.functional.ObjectConsumer;

import Logging.Logger3;

import com.telrofen.welcome_sdk.commons.utils.ah_2;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.local.k_2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;

public final class HandlerConsumer implements ObjectConsumer {
   public HandlerConsumer(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void accept(Object value) {
      // The cast happens at the call, so a value of the wrong type for the chosen case throws
      // ClassCastException before the handler runs, while null passes any of these casts. For
      // example, caseIndex 17 expects a Long and calls ValidationActivity.m1.
      switch (this.caseIndex) {
         case 0:
            // Cases 0, 17, 19 and 20 cast to Long, and most of the rest cast to Throwable.
            k_2.d0((Long)value);
            return;
         case 1:
            k_2.e0((Throwable)value);
            return;
         case 2:
            k_2.a((Throwable)value);
            return;
         case 3:
            k_2.f0((Throwable)value);
            return;
         case 4:
            // Cases 4 and 10 pass the value uncast, so a value of any type reaches their handlers.
            ah_2.a(value);
            return;
         case 5:
            IncodeWelcomeRepository.t((Throwable)value);
            return;
         case 6:
            CameraActivity.y0((Throwable)value);
            return;
         case 7:
            CameraActivity.q0((ResponseSuccess)value);
            return;
         case 8:
            CameraActivity.B0((Throwable)value);
            return;
         case 9:
            Logger3.a((Throwable)value);
            return;
         case 10:
            CameraPresenter.f(value);
            return;
         case 11:
            CameraPreview.q((Throwable)value);
            return;
         case 12:
            CameraPreview.t((Throwable)value);
            return;
         case 13:
            CameraPreview.k((Throwable)value);
            return;
         case 14:
            CameraPreview.A((Throwable)value);
            return;
         case 15:
            CameraPreview.p((Throwable)value);
            return;
         case 16:
            CameraPreview.l((Throwable)value);
            return;
         case 17:
            ValidationActivity.m1((Long)value);
            return;
         case 18:
            ValidationActivity.W0((Throwable)value);
            return;
         case 19:
            ValidationActivity.r1((Long)value);
            return;
         case 20:
            ValidationActivity.B1((Long)value);
            return;
         case 21:
            ValidationActivity.i1((Throwable)value);
            return;
         case 22:
            ValidationPresenter.a((Throwable)value);
            return;
         case 23:
            BaseValidationActivity.J0((Throwable)value);
            return;
         case 24:
            BaseValidationPresenter.f0((Throwable)value);
            return;
         case 25:
            // The only case that expects a Boolean.
            BaseValidationPresenter.T((Boolean)value);
            return;
         case 26:
            SelfieActivity.k1((Throwable)value);
            return;
         case 27:
            SelfiePresenter.l0((ResponseSuccess)value);
            return;
         case 28:
            SelfiePresenter.t((Throwable)value);
            return;
         default:
            // The default also catches negative and out-of-range indexes, and each of these must
            // then supply a ResponseSuccess.
            SelfiePresenter.s((ResponseSuccess)value);
      }
   }

   /**
    * Fixed at construction, so the same instance always routes to the same handler.
    */
   public final int caseIndex;
}
