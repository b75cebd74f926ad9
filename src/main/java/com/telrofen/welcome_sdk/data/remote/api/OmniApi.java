/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit builds the
 * implementation, and with its RxJava adapter each request is sent only when the returned Single
 * or Observable is subscribed. Most endpoints take a prebuilt okhttp RequestBody and hand back the
 * raw ResponseBody, which callers parse themselves; the beans in this document expose fromResponse
 * factories that take such a body. A few endpoints bind typed beans instead, which relies on a
 * converter registered on the Retrofit instance. Relative paths resolve against that instance's
 * base URL, while the Url-tagged methods supply their own address.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.telrofen.welcome_sdk.data.remote.beans.FaceAuthenticationRequest;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceAuthentication;
import com.telrofen.welcome_sdk.data.remote.beans.FeatureFlags;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Most methods take a hardwareId tagged "X-Incode-Hardware-Id". The exceptions are startSession,
 * mockInit, getRegions, putToUrlAlt, putToUrl and the two identify calls. Methods return either
 * Single or Observable, so changing a method's wrapper changes the type every caller receives.
 */
public interface OmniApi {

    /**
     * Sends no hardware-id header. The Single emits exactly one ResponseBody or one error, and
     * because the type argument is the bare body, a non-2xx status arrives as an HttpException
     * error rather than as an item.
     */
    @POST("omni/start")
    Single<ResponseBody> startSession(@Body RequestBody requestBody);

    /**
     * The internal_request_id header is sent as the decimal text of a primitive int, so it is
     * always present. A null String query such as subtype is left out of the URL by Retrofit
     * rather than sent empty.
     */
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type, @Query("format") String format,
            @Query("subtype") String subtype,
            @Body RequestBody requestBody,
            @Header("internal_request_id") int internalRequestId);

    /**
     * Same header pair as addDocument, but it sends a title query in place of subtype and posts to
     * the encrypted variant of the path.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type, @Query("format") String format,
            @Query("title") String title,
            @Body RequestBody requestBody,
            @Header("internal_request_id") int internalRequestId);

    @POST("omni/add/document-id")
    Observable<ResponseBody> addDocumentId(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * Same parameters as addCurp; only the path differs, so changing one endpoint does not affect
     * the other.
     */
    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/add/name")
    Observable<ResponseBody> addName(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The CaptureType query value is produced by Retrofit's string conversion, which defaults to
     * toString, so renaming or re-labelling the enum constants changes what the server receives.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody,
            @Query("captureType") CaptureType captureType,
            @Query("recordingId") String recordingId);

    /**
     * Same verb and path as addFace. The only difference is that imageType is sent where addFace
     * sends recordingId; a null for either query simply omits it.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceImage(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody,
            @Query("captureType") CaptureType captureType,
            @Query("imageType") String imageType);

    /**
     * POST with no Body parameter, so Retrofit sends an empty request body and the only input is
     * the header plus the imageType query.
     */
    @POST("omni/process/face")
    Observable<ResponseBody> processFace(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("imageType") String imageType);

    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/verifyFace")
    Observable<ResponseBody> verifyFace(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * Takes only the header and sends an empty POST body; processAddress, processWatchlist and
     * processWorkflowNode follow the same shape.
     */
    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/address")
    Observable<ResponseBody> processAddress(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The query key is the all-lowercase communicationchannel, while compareOtp uses the key
     * channel, so the two calls cannot share one parameter name.
     */
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("communicationchannel") String communicationchannel);

    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("code") String code,
            @Query("channel") String channel);

    @GET("omni/code/generate")
    Observable<ResponseBody> generateCode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/code/verify")
    Observable<ResponseBody> verifyCode(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The interviewId travels as a query parameter on a POST with an empty body, not inside a JSON
     * payload.
     */
    @POST("omni/process/approve")
    Observable<ResponseBody> approveProcess(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("interviewId") String interviewId);

    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isPostprocessFinished(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/finish-status")
    Observable<ResponseBody> getFinishStatus(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/third-party-login")
    Observable<ResponseBody> loginThirdParty(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/process/imss")
    Observable<ResponseBody> processImss(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * updateOmni and updateOmniRecord build identical requests: same verb, path, header and body,
     * so either one reaches the same endpoint.
     */
    @PUT("omni/update")
    Observable<ResponseBody> updateOmni(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @PUT("omni/update")
    Observable<ResponseBody> updateOmniRecord(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * A POST whose body carries the request, even though its name reads like a getter;
     * getIdSummary and getScore below use plain GETs.
     */
    @POST("omni/get/report")
    Observable<ResponseBody> getReport(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/score")
    Observable<ResponseBody> getScore(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/process/antifraud")
    Observable<ResponseBody> getAntifraudResult(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The reply is converted into FeatureFlags by the Retrofit converter rather than returned raw,
     * so a payload that does not fit the bean makes the Single fail with the converter's
     * exception.
     */
    @GET("omni/feature-config")
    Single<FeatureFlags> getFeatureConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Returns Single, unlike most neighbours, so callers receive one value or one error with no
     * further emissions.
     */
    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomFields(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Each of the three String queries is omitted from the URL when null, so a caller may pass
     * null for filters it does not need.
     */
    @GET("omni/consents")
    Observable<ResponseBody> getConsents(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("regulationType") String regulationType,
            @Query("language") String language,
            @Query("type") String type);

    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @GET("omni/onboarding/flow")
    Observable<ResponseBody> getOnboardingFlow(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/onboarding/flow-indexes")
    Observable<ResponseBody> getOnboardingFlowIndexes(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The int and boolean queries are written as decimal and true/false text. For example, 3 and
     * false produce numberOfQuestions=3&returnVoiceConsentQuestion=false.
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionAndAnswer(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("numberOfQuestions") int numberOfQuestions,
            @Query("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @GET("omni/get/events-signature")
    Observable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The path has no omni prefix, so it resolves directly under the base URL. The key arrives as
     * a Single that emits once.
     */
    @GET("e2ee/key/v2")
    Single<ResponseBody> getE2eeKey(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/decrypt")
    Observable<ResponseBody> decryptData(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * Combines a source query with a body, so the frame payload and its origin tag travel
     * separately.
     */
    @POST("omni/log/frame/v2")
    Observable<ResponseBody> logFrame(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("source") String source,
            @Body RequestBody requestBody);

    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> compareOcrEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The compare endpoints come in front and back pairs, and in encrypted and v2 variants; each
     * takes the same header-plus-body shape and differs only by path.
     */
    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> compareOcrV2(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Observable<ResponseBody> compareBackOcrV2(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> compareIdEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> compareIdV2(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/videoselfie/compare-back-id/v2")
    Observable<ResponseBody> compareBackIdV2(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The ekyb and ekyc verifications share one signature and differ only in the final path
     * segment.
     */
    @POST("omni/externalVerification/ekyb")
    Observable<ResponseBody> verifyEkyb(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @POST("omni/externalVerification/ekyc")
    Observable<ResponseBody> verifyEkyc(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @GET("omni/workflow/info")
    Observable<ResponseBody> getWorkflowInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getCurrentWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are primitive ints, so both are always sent. For example, offset 20 and
     * limit 10 add offset=20&limit=10 ahead of the body-based filter.
     */
    @POST("omni/workflow/search")
    Observable<ResponseBody> searchWorkflows(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody requestBody);

    /**
     * Uses the same paging pair as searchWorkflows, with the filter sent in the POST body.
     */
    @POST("omni/get/watchlist/blacklist-templates")
    Observable<ResponseBody> getBlacklistTemplates(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody requestBody);

    @POST("omni/process/watchlist")
    Observable<ResponseBody> processWatchlist(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/phone")
    Observable<ResponseBody> getPhone(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Both directions go through the converter: FaceAuthenticationRequest is serialized as the
     * body, and the reply is parsed into ResponseFaceAuthentication instead of a raw body.
     */
    @POST("omni/onboarding-authentications/authenticate")
    Single<ResponseFaceAuthentication> authenticateOnboardingFace(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body FaceAuthenticationRequest requestBody);

    /**
     * Sends no hardware-id header, and its path has no omni prefix, so it resolves at the base
     * URL's root segment.
     */
    @POST("mock-init")
    Observable<ResponseBody> mockInit(@Body RequestBody requestBody);

    @POST("omni/add/signature")
    Observable<ResponseBody> addSignature(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * Returns Single, so the fingerprint upload completes after one response.
     */
    @POST("omni/add/device-fingerprint")
    Single<ResponseBody> addDeviceFingerprint(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * The ResponseBody is wrapped once more in Response, unlike submitInterviewEvent.
     */
    @POST("omni/interview-events")
    Observable<Response<ResponseBody>> submitInterviewEvents(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    /**
     * Emits only the body, so an HTTP error status surfaces as an error event.
     * submitInterviewEvents, by contrast, delivers such statuses as a normal Response item whose
     * code the caller must check.
     */
    @POST("omni/interview-events/single")
    Observable<ResponseBody> submitInterviewEvent(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody requestBody);

    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The type query selects what kind of upload URL is requested; a null type omits it.
     */
    @GET("omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type);

    /**
     * Unlike the other upload-URL generators, this one is a POST that carries a body.
     */
    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> generateExternalScreenUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/geolocation")
    Observable<ResponseBody> addGeolocation(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/watchlist-result")
    Single<ResponseBody> getWatchlistResult(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/nfc/add/nfc-data")
    Observable<ResponseBody> addNfcData(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @Deprecated
    @GET("omni/flow/get-all")
    Observable<ResponseBody> getAllFlows(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Retrofit substitutes id into the {id} segment URL-encoded. A null id makes Retrofit throw
     * IllegalArgumentException when the request is built, not when it is sent.
     */
    @Deprecated
    @GET("omni/flow/{id}")
    Observable<ResponseBody> getFlowById(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Path("id") String id);

    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * The audioOnly=true query is fixed in the relative URL, so it is sent on every call without a
     * Query parameter.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitFormAnswer(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/consents/submit")
    Observable<ResponseBody> submitConsents(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/sign-combined-consent")
    Single<ResponseBody> signCombinedConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * The Java parameter lang is sent under the query key language.
     */
    @GET("omni/get/combined-consent")
    Single<ResponseBody> getCombinedConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("id") String id,
            @Query("language") String lang);

    /**
     * The liveness-stat paths have no omni prefix. The POST here returns Observable, while the
     * matching update returns Single.
     */
    @POST("liveness-stat")
    Observable<ResponseBody> postLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * statId fills the {statId} path segment and must not be null, since Retrofit rejects null
     * path values.
     */
    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Path("statId") String statId,
            @Body RequestBody body);

    /**
     * Sends no header and no parameters at all.
     */
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();

    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * Onboarding recordings use create-session, record-start and record-stop under the recordings
     * prefix; the authentication variants below repeat the same three paths under
     * authentication/recording.
     */
    @POST("omni/recordings/create-session")
    Single<ResponseBody> createRecordingSession(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/recordings/record-start")
    Single<ResponseBody> startRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/recordings/record-stop")
    Single<ResponseBody> stopRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/authentication/recording/create-session")
    Single<ResponseBody> createAuthRecordingSession(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/authentication/recording/record-start")
    Single<ResponseBody> startAuthRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/authentication/recording/record-stop")
    Single<ResponseBody> stopAuthRecording(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * These methods give no path in the annotation and take a url String tagged Url instead.
     */
    @PUT
    Observable<ResponseBody> putFileToUrl(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * Sends no hardware-id header. It differs from putToUrl only in returning Observable instead
     * of Single. An absolute url replaces the base URL, while a relative one resolves against it.
     */
    @PUT
    Observable<ResponseBody> putToUrlAlt(@Url String url,
            @Body RequestBody body);

    @PUT
    Single<ResponseBody> putToUrl(@Url String url,
            @Body RequestBody body);

    /**
     * A GET to a caller-supplied address that still sends the hardware-id header.
     */
    @GET
    Observable<ResponseBody> fetchFromUrl(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * deleteCustomer and deleteCustomerByPhone hit the same path; which one is used decides
     * whether customerId or phone is sent as the query.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomer(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("customerId") String customerId);

    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomerByPhone(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("phone") String phone);

    /**
     * glare is a boxed Integer, so passing null leaves it out of the URL. internalRequestId is a
     * primitive int and is always sent as a header.
     */
    @POST
    Observable<ResponseBody> uploadCapture(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * Same parameters and annotations as uploadCapture, so it produces the same request; the
     * retry, later and alt variants differ only by method name.
     */
    @POST
    Observable<ResponseBody> uploadCaptureRetry(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    @POST
    Observable<ResponseBody> uploadCaptureLater(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    @POST
    Observable<ResponseBody> uploadCaptureAlt(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    /**
     * Adds an idType query to the uploadCapture shape. Like glare, idType is omitted when null.
     */
    @POST
    Observable<ResponseBody> uploadIdCapture(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("idType") String idType,
            @Query("glare") Integer glare,
            @Body RequestBody body);

    @POST
    Observable<ResponseBody> uploadFileToUrl(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * uploadFileToUrl and uploadFileToUrlPost build identical POSTs to the given url with the same
     * header and body.
     */
    @POST
    Observable<ResponseBody> uploadFileToUrlPost(@Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * POST with no Body parameter, so Retrofit sends an empty body. Parameter order does not
     * matter here, because annotations, not positions, bind each argument.
     */
    @POST
    Single<ResponseBody> uploadWithMatchingType(@Url String url,
            @Query("matchingType") String matchingType,
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The path starts with api rather than omni, so it resolves to a different subtree under the
     * base URL.
     */
    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> getMedicalOcrData(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends X-Request-Timestamp instead of the hardware-id header, written as the decimal text of
     * the long; identifyOneToNV2 takes the same shape on its own path.
     */
    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> identifyOneToOneV2(@Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body);

    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> identifyOneToNV2(@Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody body);

    /**
     * Every one of type, origin and id is optional at the HTTP level, because Retrofit drops a
     * null query value.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("origin") String origin,
            @Query("id") String id);

    @POST("omni/asset/info")
    Single<ResponseBody> getAssetInfo(@Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * A POST with only the header, so the request body is empty.
     */
    @POST("omni/validation-archive")
    Observable<ResponseBody> getValidationArchive(@Header("X-Incode-Hardware-Id") String hardwareId);
}
