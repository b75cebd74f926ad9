/*
 * Runs one of twelve static no-argument calls, chosen by the index fixed at construction, so one
 * Runner class can stand for many different actions. run switches on caseIndex, and indexes 0 to
 * 10 each select one call. Any other value, including negatives and 11 and above, falls to
 * VideoStreamingManager.e().
 */
package app.incode.callbacks;

import app.functional.Runner;

import com.telrofen.welcome_sdk.commons.services.SyncDelayedOnboardingWorker;
import com.telrofen.welcome_sdk.commons.utils.ah_2;
import com.telrofen.welcome_sdk.data.local.k_2;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

public final class ActionRunnable implements Runner {
   public ActionRunnable(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void run() {
      // Each case returns right after its call, so exactly one target runs per invocation; for
      // example caseIndex 4 calls only CameraPreview.f().
      switch(this.caseIndex) {
         case 0:
            k_2.a0();
            return;
         case 1:
            SyncDelayedOnboardingWorker.c();
            return;
         case 2:
            ah_2.b();
            return;
         case 3:
            CameraPreview.v();
            return;
         case 4:
            CameraPreview.f();
            return;
         case 5:
            CameraPreview.i();
            return;
         case 6:
            ProcessIdPresenter.E();
            return;
         case 7:
            ValidationActivity.c1();
            return;
         case 8:
            ValidationActivity.j1();
            return;
         case 9:
            SelfiePresenter.c0();
            return;
         case 10:
            SelfiePresenter.U();
            return;
         default:
            VideoStreamingManager.e();
      }
   }

   /**
    * Set once in the constructor and never changed, so a given instance always runs the same
    * action.
    */
   public final int caseIndex;
}
