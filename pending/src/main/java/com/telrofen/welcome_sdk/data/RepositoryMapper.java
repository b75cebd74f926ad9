/*
 * Serves as one function class for twenty-two callbacks spread over the repository, the download
 * helper, the validation and selfie presenters, the video-selfie scan steps, the results screen
 * and the signature form presenter. Each caller builds it with a kind, a target and one argument,
 * and apply casts all three to the types that kind expects before returning the callback's result.
 * Most cases pass target first and arg second, but kind 6 takes a String target and kind 12 passes
 * arg first. So the kind, target and arg at a call site must be checked against the exact case
 * selected.
 */
package com.telrofen.welcome_sdk.data;

import android.util.Pair;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.ConfigProvider;
import com.telrofen.welcome_sdk.data.remote.DownloadHelper;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.IdCaptureResponse;
import com.telrofen.welcome_sdk.data.remote.beans.FaceLoginData;
import com.telrofen.welcome_sdk.data.remote.beans.ProcessFaceResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteResult;
import com.telrofen.welcome_sdk.data.remote.beans.RequestData;
import com.telrofen.welcome_sdk.data.remote.beans.RequestParams;
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResult;
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationPresenter;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.CaptureHandler;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfiePresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.ScanResult;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.BackId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.FrontId;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.scan_steps.Selfie;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormPresenter;

import java.io.File;

import app.functional.ObjectFunction;
import okhttp3.ResponseBody;

// Forwards the mapped value to the callback selected by kind, passing target and arg along.
public final class RepositoryMapper implements ObjectFunction {

    /**
     * Usually the object whose static helper is called; for kind 6 it is a String, and for kind 12
     * it is passed second.
     */
    public final Object target;
    /**
     * Its type depends on kind and ranges from request beans and forms to a File, Runnable, Pair
     * or ImageType array.
     */
    public final Object arg;
    /**
     * Cases 0–20 are explicit and every other value, negatives included, goes to the signature
     * handler; nothing rejects an unknown number.
     */
    public final int kind;

    public RepositoryMapper(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object apply(Object it) {
        switch (kind) {
            case 0:
                // Kinds 0–5 all route to the repository; kinds 2 and 4 take a String input, and
                // the others take RemoteResult.
                return IncodeWelcomeRepository.handleRequestParamsResult((IncodeWelcomeRepository) target, (RequestParams) arg, (RemoteResult) it);
            case 1:
                return IncodeWelcomeRepository.handleCaptureMetadataResult((IncodeWelcomeRepository) target, (CaptureMetadata) arg, (RemoteResult) it);
            case 2:
                return IncodeWelcomeRepository.submitEkybForm((IncodeWelcomeRepository) target, (EKYBForm) arg, (String) it);
            case 3:
                return IncodeWelcomeRepository.handleIdProcessResult((IncodeWelcomeRepository) target, (IdProcessResult) arg, (RemoteResult) it);
            case 4:
                return IncodeWelcomeRepository.submitEkycForm((IncodeWelcomeRepository) target, (EKYCForm) arg, (String) it);
            case 5:
                return IncodeWelcomeRepository.handleRequestDataResult((IncodeWelcomeRepository) target, (RequestData) arg, (RemoteResult) it);
            case 6:
                // Here target is a String rather than an owning object, and the input is an OkHttp
                // ResponseBody handed over together with the File.
                return DownloadHelper.saveBody((String) target, (File) arg, (ResponseBody) it);
            case 7:
                return BaseValidationPresenter.handleDocumentSuccess((BaseValidationPresenter) target, (DocumentType) arg, (ResponseSuccess) it);
            case 8:
                // The input is passed without a cast, so a value of any type reaches
                // handleFileResult.
                return BaseValidationPresenter.handleFileResult((BaseValidationPresenter) target, (File) arg, it);
            case 9:
                // Kinds 9 and 14 follow the same pattern: a provider and the Config it produced
                // are given together to a presenter.
                return BaseValidationPresenter.applyConfig((BaseValidationPresenter) target, (ConfigProvider) arg, (ConfigProvider.Config) it);
            case 10:
                return BaseValidationPresenter.handleValidationResult((BaseValidationPresenter) target, (Runnable) arg, (BaseValidationPresenter.IdValidationResult) it);
            case 11:
                // As with kind 8, the input is not cast.
                return SelfieActivity.handleAuthenticationResult((SelfieActivity) target, (FaceAuthenticationResult) arg, it);
            case 12:
                // The order is reversed here: the Pair comes first and the presenter second.
                return SelfiePresenter.handlePairResult((Pair) arg, (SelfiePresenter) target, (String) it);
            case 13:
                // Both arg and input are DetectionData, so the presenter receives a stored
                // detection alongside a new one.
                return SelfiePresenter.compareDetections((SelfiePresenter) target, (FaceProcessingUtils.DetectionData) arg, (FaceProcessingUtils.DetectionData) it);
            case 14:
                return SelfiePresenter.applyConfig((SelfiePresenter) target, (ConfigProvider) arg, (ConfigProvider.Config) it);
            case 15:
                return SelfiePresenter.handleFaceLogin((SelfiePresenter) target, (ResponseFaceLogin) arg, (FaceLoginData) it);
            case 16:
                // Kinds 16 and 17 mirror each other: the back and front ID steps each receive a
                // String and the capture response.
                return BackId.handleIdResponse((BackId) target, (String) arg, (IdCaptureResponse) it);
            case 17:
                return FrontId.handleIdResponse((FrontId) target, (String) arg, (IdCaptureResponse) it);
            case 18:
                return Selfie.handleScanResult((Selfie) target, (FaceProcessingUtils.DetectionData) arg, (ScanResult) it);
            case 19:
                return Selfie.handleProcessFaceResponse((Selfie) target, (VerificationResult) arg, (ProcessFaceResponse) it);
            case 20:
                // The input must be a Boolean; a null passes the cast unchanged.
                return ResultsActivity.showImages((ResultsActivity) target, (ImageType[]) arg, (Boolean) it);
            default:
                // Because this is the default, a wrong kind usually surfaces as a
                // ClassCastException on these casts rather than as a clear error.
                return SignatureFormPresenter.handleSignatureFile((SignatureFormPresenter) target, (CaptureHandler) arg, (File) it);
        }
    }
}
