/*
 * Pairs a stored target object with an index, and on each accept passes the target and the
 * incoming value to one of sixteen handlers picked by that index. Both fields are set in the
 * constructor and read into locals at the start of accept. Some cases pass the target with the
 * value to a static helper; others cast the target to a class or interface and call an instance
 * method on it directly, such as onImageTaken or onUploadFinished.
 */
package app.incode.callbacks;

import app.functional.ObjectConsumer;

import android.graphics.Bitmap;

import com.cylanix.libs.geolocationsdk.usecases.ManualFlowDispatcher;
import com.cylanix.libs.geolocationsdk.usecases.ManualFlowUseCase;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.data.local.k_2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.aa_2;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationContract;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Questions;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingContract;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment$3;
import com.telrofen.welcome_sdk.ui.phone_number.OtpPresenter;
import com.telrofen.welcome_sdk.ui.phone_number.OtpPresenter$1;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchPresenter$a;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormContract;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceChatFragment;

import java.util.List;
import java.util.Map;

public final class TargetConsumer implements ObjectConsumer {
   public TargetConsumer(Object target, int caseIndex) {
      this.caseIndex = caseIndex;
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      int caseIndex = this.caseIndex;
      Object target = this.target;
      // Target and value are both cast per case, so each index must come with a target of the
      // matching type. For example, caseIndex 8 needs a QRCodeScanPresenter target and a
      // ResponseSuccess value, and calls QRCodeScanPresenter.n with them.
      switch (caseIndex) {
         case 0:
            k_2.c0((k_2)target, (Map.Entry)value);
            return;
         case 1:
            // Cases 1 to 4 share a ManualFlowDispatcher target and pass the value uncast to
            // different ManualFlowUseCase methods.
            ManualFlowUseCase.consumeLogoutEvent((ManualFlowDispatcher)target, value);
            return;
         case 2:
            ManualFlowUseCase.consumeSessionAvailable((ManualFlowDispatcher)target, value);
            return;
         case 3:
            ManualFlowUseCase.consumeNoSessionFailure((ManualFlowDispatcher)target, value);
            return;
         case 4:
            ManualFlowUseCase.runConsumer((ManualFlowDispatcher)target, value);
            return;
         case 5:
            BaseValidationActivity.M0((BaseValidationActivity)target, value);
            return;
         // Calls setBiometricConsentContent on the target itself, and the value must be an aa_2.
         case 6:
            ((IncodeWelcome)target).setBiometricConsentContent((aa_2)value);
            return;
         case 7:
            ((BaseValidationContract.View)target).onImageTaken((Bitmap)value);
            return;
         case 8:
            QRCodeScanPresenter.n((QRCodeScanPresenter)target, (ResponseSuccess)value);
            return;
         case 9:
            ((VideoRecordingContract.View)target).onError((Throwable)value);
            return;
         case 10:
            Questions.a((Questions)target, (List)value);
            return;
         case 11:
            // Cases 11, 12 and 13 pass the value uncast to their static helpers, with only the
            // target being cast.
            VideoRecordingFragment.U((VideoRecordingFragment$3)target, value);
            return;
         case 12:
            OtpPresenter.i((OtpPresenter$1)target, value);
            return;
         case 13:
            FaceMatchPresenter.e((FaceMatchPresenter$a)target, value);
            return;
         case 14:
            VideoConferenceChatFragment.B((VideoConferenceChatFragment)target, (Boolean)value);
            return;
         // Any index outside 0 to 14, including negatives, lands here and expects a
         // SignatureFormContract.View target and a SignatureFormResult value.
         default:
            ((SignatureFormContract.View)target).onUploadFinished((SignatureFormResult)value);
      }
   }

   public final int caseIndex;
   /**
    * Stored by reference in the constructor, so the same object receives every value this consumer
    * accepts.
    */
   public final Object target;
}
