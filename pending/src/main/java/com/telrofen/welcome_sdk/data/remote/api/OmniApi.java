package com.telrofen.welcome_sdk.data.remote.api;

import He.B_2;
import He.n_2;

import Vh.W_2;

import Yh.a_2;
import Yh.b;
import Yh.f_2;
import Yh.i_2;
import Yh.o_2;
import Yh.p_2;
import Yh.s_2;
import Yh.t_2;
import Yh.y_2;

import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.FeatureFlags;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Most methods take a hardwareId tagged "X-Incode-Hardware-Id". The exceptions are startSession,
 * mockInit, getRegions, putToUrlAlt, putToUrl and the two identify calls. Methods return either
 * B_2 or n_2, so changing a method's wrapper changes the type every caller receives.
 */
public interface OmniApi {

    @o_2("omni/start")
    B_2<ResponseBody> startSession(@a_2 RequestBody requestBody);

    /**
     * internalRequestId is a primitive int tagged "internal_request_id", so it cannot be null.
     * addEncryptedDocument takes the same arguments, with title in place of subtype.
     */
    @o_2("omni/add/document")
    n_2<ResponseBody> addDocument(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type, @t_2("format") String format,
            @t_2("subtype") String subtype,
            @a_2 RequestBody requestBody,
            @i_2("internal_request_id") int internalRequestId);

    @o_2("omni/add/document/encrypted")
    n_2<ResponseBody> addEncryptedDocument(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type, @t_2("format") String format,
            @t_2("title") String title,
            @a_2 RequestBody requestBody,
            @i_2("internal_request_id") int internalRequestId);

    @o_2("omni/add/document-id")
    n_2<ResponseBody> addDocumentId(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/add/curp")
    n_2<ResponseBody> addCurp(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    /**
     * Same signature as addCurp; only the path picks the version.
     */
    @o_2("omni/add/curp/v2")
    n_2<ResponseBody> addCurpV2(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/add/name")
    n_2<ResponseBody> addName(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    /**
     * addFace and addFaceImage share the path "omni/add/face". They differ only in tagging
     * recordingId or imageType as the last argument.
     */
    @o_2("omni/add/face")
    n_2<ResponseBody> addFace(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody,
            @t_2("captureType") CaptureType captureType,
            @t_2("recordingId") String recordingId);

    @o_2("omni/add/face")
    n_2<ResponseBody> addFaceImage(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody,
            @t_2("captureType") CaptureType captureType,
            @t_2("imageType") String imageType);

    /**
     * Takes no body, only the imageType value.
     */
    @o_2("omni/process/face")
    n_2<ResponseBody> processFace(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("imageType") String imageType);

    @o_2("omni/add/qr-code-text")
    n_2<ResponseBody> addQrCodeText(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/verifyFace")
    n_2<ResponseBody> verifyFace(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/process/payment-proof")
    n_2<ResponseBody> processPaymentProof(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/process/address")
    n_2<ResponseBody> processAddress(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/add/phone")
    n_2<ResponseBody> addPhone(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    /**
     * The channel name is tagged "communicationchannel" here but "channel" in compareOtp, so the
     * two cannot share one constant.
     */
    @f_2("omni/send/otp")
    n_2<ResponseBody> sendOtp(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("communicationchannel") String communicationchannel);

    @f_2("omni/compare/otp")
    n_2<ResponseBody> compareOtp(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("code") String code,
            @t_2("channel") String channel);

    @f_2("omni/code/generate")
    n_2<ResponseBody> generateCode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/code/verify")
    n_2<ResponseBody> verifyCode(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/process/approve")
    n_2<ResponseBody> approveProcess(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("interviewId") String interviewId);

    @f_2("omni/get/postprocess/isfinished")
    n_2<ResponseBody> isPostprocessFinished(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/finish-status")
    n_2<ResponseBody> getFinishStatus(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/third-party-login")
    n_2<ResponseBody> loginThirdParty(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/process/imss")
    n_2<ResponseBody> processImss(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * updateOmni and updateOmniRecord have the same annotation, path and arguments and differ only
     * in name.
     */
    @p_2("omni/update")
    n_2<ResponseBody> updateOmni(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @p_2("omni/update")
    n_2<ResponseBody> updateOmniRecord(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/get/report")
    n_2<ResponseBody> getReport(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @f_2("omni/get/id-summary")
    n_2<ResponseBody> getIdSummary(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/score")
    n_2<ResponseBody> getScore(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/process/antifraud")
    n_2<ResponseBody> getAntifraudResult(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/process/government-validation")
    n_2<ResponseBody> processGovernmentValidation(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @f_2("omni/get/payment-proof-info")
    n_2<ResponseBody> getPaymentProofInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The result is typed as FeatureFlags rather than a raw ResponseBody.
     */
    @f_2("omni/feature-config")
    B_2<FeatureFlags> getFeatureConfig(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/custom-fields")
    B_2<ResponseBody> getCustomFields(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/consents")
    n_2<ResponseBody> getConsents(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("regulationType") String regulationType,
            @t_2("language") String language,
            @t_2("type") String type);

    @o_2("omni/add/user-consent")
    n_2<ResponseBody> addUserConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @f_2("omni/onboarding/flow")
    n_2<ResponseBody> getOnboardingFlow(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/onboarding/flow-indexes")
    n_2<ResponseBody> getOnboardingFlowIndexes(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * numberOfQuestions and returnVoiceConsentQuestion are primitives, so neither can be passed as
     * null.
     */
    @f_2("omni/get/questionAndAnswer")
    n_2<ResponseBody> getQuestionAndAnswer(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("numberOfQuestions") int numberOfQuestions,
            @t_2("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @f_2("omni/get/events-signature")
    n_2<ResponseBody> getEventsSignature(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * This path, like "liveness-stat", "mock-init" and "api/validate/rfc", has no "omni/" prefix.
     */
    @f_2("e2ee/key/v2")
    B_2<ResponseBody> getE2eeKey(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/decrypt")
    n_2<ResponseBody> decryptData(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/log/frame/v2")
    n_2<ResponseBody> logFrame(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("source") String source,
            @a_2 RequestBody requestBody);

    /**
     * The encrypted and v2 compare calls below share one signature; only the path selects the
     * variant.
     */
    @o_2("omni/videoselfie/compare-ocr/encrypted")
    n_2<ResponseBody> compareOcrEncrypted(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/videoselfie/compare-ocr/v2")
    n_2<ResponseBody> compareOcrV2(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/videoselfie/compare-back-ocr/v2")
    n_2<ResponseBody> compareBackOcrV2(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/videoselfie/compare-id/encrypted")
    n_2<ResponseBody> compareIdEncrypted(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/videoselfie/compare-id/v2")
    n_2<ResponseBody> compareIdV2(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/videoselfie/compare-back-id/v2")
    n_2<ResponseBody> compareBackIdV2(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/externalVerification/ekyb")
    n_2<ResponseBody> verifyEkyb(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/externalVerification/ekyc")
    n_2<ResponseBody> verifyEkyc(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @f_2("omni/workflow/info")
    n_2<ResponseBody> getWorkflowInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("omni/workflow/process/node")
    n_2<ResponseBody> processWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/workflow/current/node")
    n_2<ResponseBody> getCurrentWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are primitive ints, so callers must always supply numbers.
     * getBlacklistTemplates follows the same pattern.
     */
    @o_2("omni/workflow/search")
    n_2<ResponseBody> searchWorkflows(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("offset") int offset,
            @t_2("limit") int limit,
            @a_2 RequestBody requestBody);

    @o_2("omni/get/watchlist/blacklist-templates")
    n_2<ResponseBody> getBlacklistTemplates(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("offset") int offset,
            @t_2("limit") int limit,
            @a_2 RequestBody requestBody);

    @o_2("omni/process/watchlist")
    n_2<ResponseBody> processWatchlist(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/phone")
    n_2<ResponseBody> getPhone(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Takes a typed FaceAuthenticationRequest and returns ResponseFaceAuthentication instead of
     * raw bodies.
     */
    @o_2("omni/onboarding-authentications/authenticate")
    B_2<ResponseFaceAuthentication> authenticateOnboardingFace(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 FaceAuthenticationRequest requestBody);

    @o_2("mock-init")
    n_2<ResponseBody> mockInit(@a_2 RequestBody requestBody);

    @o_2("omni/add/signature")
    n_2<ResponseBody> addSignature(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/add/device-fingerprint")
    B_2<ResponseBody> addDeviceFingerprint(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    /**
     * The ResponseBody is wrapped once more in W_2, unlike submitInterviewEvent.
     */
    @o_2("omni/interview-events")
    n_2<W_2<ResponseBody>> submitInterviewEvents(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @o_2("omni/interview-events/single")
    n_2<ResponseBody> submitInterviewEvent(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody requestBody);

    @f_2("omni/generateVideoSelfieUrl")
    n_2<ResponseBody> generateVideoSelfieUrl(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/generateSessionRecordingUploadUrl")
    B_2<ResponseBody> generateSessionRecordingUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type);

    @o_2("omni/external-screen/generateUploadUrl")
    n_2<ResponseBody> generateExternalScreenUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/add/email")
    n_2<ResponseBody> addEmail(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/add/geolocation")
    n_2<ResponseBody> addGeolocation(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/watchlist-result")
    B_2<ResponseBody> getWatchlistResult(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/nfc/add/nfc-data")
    n_2<ResponseBody> addNfcData(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * Marked deprecated together with getFlowById.
     */
    @Deprecated
    @f_2("omni/flow/get-all")
    n_2<ResponseBody> getAllFlows(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @Deprecated
    @f_2("omni/flow/{id}")
    n_2<ResponseBody> getFlowById(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("id") String id);

    @o_2("omni/session/attachFlow")
    n_2<ResponseBody> attachFlow(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * The audioOnly=true query is part of the path string itself, so no caller can change it.
     */
    @o_2("omni/add/speech?audioOnly=true")
    n_2<ResponseBody> addSpeech(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/form-answer/submit")
    B_2<ResponseBody> submitFormAnswer(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/consents/submit")
    n_2<ResponseBody> submitConsents(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/sign-combined-consent")
    B_2<ResponseBody> signCombinedConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @f_2("omni/get/combined-consent")
    B_2<ResponseBody> getCombinedConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("id") String id,
            @t_2("language") String lang);

    @o_2("liveness-stat")
    n_2<ResponseBody> postLivenessStat(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * The {statId} placeholder matches the name given to the statId parameter.
     */
    @p_2("liveness-stat/{statId}")
    B_2<ResponseBody> updateLivenessStat(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("statId") String statId,
            @a_2 RequestBody body);

    /**
     * Takes no arguments at all, not even a hardware id.
     */
    @f_2("omni/getRegions")
    n_2<ResponseBody> getRegions();

    @o_2("omni/videoselfie/voiceconsent/add/face")
    B_2<ResponseBody> addVoiceConsentFace(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/recordings/create-session")
    B_2<ResponseBody> createRecordingSession(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/recordings/record-start")
    B_2<ResponseBody> startRecording(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/recordings/record-stop")
    B_2<ResponseBody> stopRecording(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/authentication/recording/create-session")
    B_2<ResponseBody> createAuthRecordingSession(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/authentication/recording/record-start")
    B_2<ResponseBody> startAuthRecording(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/authentication/recording/record-stop")
    B_2<ResponseBody> stopAuthRecording(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * These methods give no path in the annotation and take a url String tagged y_2 instead.
     */
    @p_2
    n_2<ResponseBody> putFileToUrl(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    /**
     * putToUrlAlt and putToUrl take identical arguments and differ only in the return wrapper.
     */
    @p_2
    n_2<ResponseBody> putToUrlAlt(@y_2 String url,
            @a_2 RequestBody body);

    @p_2
    B_2<ResponseBody> putToUrl(@y_2 String url,
            @a_2 RequestBody body);

    @f_2
    n_2<ResponseBody> fetchFromUrl(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * deleteCustomer and deleteCustomerByPhone share "omni/customer". They differ only in tagging
     * customerId or phone.
     */
    @b("omni/customer")
    n_2<ResponseBody> deleteCustomer(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("customerId") String customerId);

    @b("omni/customer")
    n_2<ResponseBody> deleteCustomerByPhone(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("phone") String phone);

    /**
     * uploadCapture, uploadCaptureRetry, uploadCaptureLater and uploadCaptureAlt have identical
     * signatures. glare is a boxed Integer and may be null, while internalRequestId is a primitive
     * int.
     */
    @o_2
    n_2<ResponseBody> uploadCapture(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 RequestBody body);

    @o_2
    n_2<ResponseBody> uploadCaptureRetry(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 RequestBody body);

    @o_2
    n_2<ResponseBody> uploadCaptureLater(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 RequestBody body);

    @o_2
    n_2<ResponseBody> uploadCaptureAlt(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 RequestBody body);

    /**
     * Same as uploadCapture, with an extra idType placed between captureType and glare.
     */
    @o_2
    n_2<ResponseBody> uploadIdCapture(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("idType") String idType,
            @t_2("glare") Integer glare,
            @a_2 RequestBody body);

    /**
     * uploadFileToUrl and uploadFileToUrlPost have identical signatures.
     */
    @o_2
    n_2<ResponseBody> uploadFileToUrl(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2
    n_2<ResponseBody> uploadFileToUrlPost(@y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2
    B_2<ResponseBody> uploadWithMatchingType(@y_2 String url,
            @t_2("matchingType") String matchingType,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o_2("api/validate/rfc")
    B_2<ResponseBody> validateRfc(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @f_2("omni/get/medical-ocr-data")
    n_2<ResponseBody> getMedicalOcrData(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Both identify calls take a long timestamp tagged "X-Request-Timestamp" and no hardware id.
     */
    @o_2("omni/1to1/v2/identify")
    B_2<ResponseBody> identifyOneToOneV2(@i_2("X-Request-Timestamp") long timestamp,
            @a_2 RequestBody body);

    @o_2("omni/oneToN/v2/identify")
    B_2<ResponseBody> identifyOneToNV2(@i_2("X-Request-Timestamp") long timestamp,
            @a_2 RequestBody body);

    @f_2("omni/get/face-template")
    n_2<ResponseBody> getFaceTemplate(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("origin") String origin,
            @t_2("id") String id);

    @o_2("omni/asset/info")
    B_2<ResponseBody> getAssetInfo(@i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 RequestBody body);

    @o_2("omni/validation-archive")
    n_2<ResponseBody> getValidationArchive(@i_2("X-Incode-Hardware-Id") String hardwareId);
}
