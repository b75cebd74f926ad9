package com.telrofen.welcome_sdk.data;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureMetadata;
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.CombinedConsentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.CreateSessionResponse;
import com.telrofen.welcome_sdk.data.remote.beans.DigitalIdRequest;
import com.telrofen.welcome_sdk.data.remote.beans.FaceLoginData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.FlowsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.IdDocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RegionsResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.StartSessionResponse;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;

/**
 * The SDK's one way to its server: every call goes through the Retrofit OmniApi built on the
 * configured API URL, tagged with this device's hardware id. It also keeps the token of the
 * session that startSession opened.
 */
public class IncodeWelcomeRepository {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OmniApi omniApi;
    private final String hardwareId;
    @Nullable private String token;
    /** The e-signature calls (AesActivity), on the same server; null until the SDK's set-up gives them. */
    @Nullable private com.telrofen.welcome_sdk.data.remote.api.SigningApi signingApi;

    public IncodeWelcomeRepository(OmniApi omniApi, String hardwareId) {
        this.omniApi = omniApi;
        this.hardwareId = hardwareId;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    public String getHardwareId() {
        return hardwareId;
    }

    @Nullable
    public com.telrofen.welcome_sdk.data.remote.api.SigningApi getSigningApi() {
        return signingApi;
    }

    public void setSigningApi(@Nullable com.telrofen.welcome_sdk.data.remote.api.SigningApi signingApi) {
        this.signingApi = signingApi;
    }

    /**
     * Opens an onboarding session with the config's ids (only those that are set go in the body).
     * The session's token is kept for the calls that follow.
     */
    public Single<StartSessionResponse> startSession(SessionConfig sessionConfig) {
        JSONObject body = new JSONObject();
        try {
            body.putOpt("interviewId", sessionConfig.getInterviewId());
            body.putOpt("configurationId", sessionConfig.getConfigurationId());
            body.putOpt("queueName", sessionConfig.getQueueName());
            body.putOpt("externalId", sessionConfig.getExternalId());
            body.putOpt("externalCustomerId", sessionConfig.getExternalCustomerId());
            body.putOpt("externalToken", sessionConfig.getExternalToken());
        } catch (JSONException e) {
            return Single.error(e);
        }
        return omniApi.startSession(RequestBody.create(body.toString(), JSON))
                .map(StartSessionResponse::parse)
                .doOnSuccess(response -> this.token = response.getToken());
    }

    public Observable<FlowsResponse> fetchFlows() {
        return omniApi.getAllFlows(hardwareId).map(FlowsResponse::parse);
    }

    public Observable<Flow> fetchFlow(String flowId) {
        return omniApi.getFlowById(hardwareId, flowId).map(Flow::parse);
    }

    /**
     * Reads the session's flow as the server configured it (ServerConfiguration, its modules in
     * order).
     */
    public Observable<ServerConfiguration> getOnboardingFlow() {
        return omniApi.getOnboardingFlow(hardwareId).map(ServerConfiguration::parse);
    }

    public Observable<RegionsResponse> fetchRegions() {
        return omniApi.getRegions().map(RegionsResponse::parse);
    }

    /**
     * Uploads the session's selfie (SelfieScanRepository), a Base64 JPEG, to the face endpoint.
     */
    public Observable<ResponseBody> addFace(String faceBase64) {
        JSONObject body = new JSONObject();
        try {
            body.put("base64Image", faceBase64);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return omniApi.addFace(hardwareId, RequestBody.create(body.toString(), JSON), null, null);
    }

    /**
     * Asks the server whose face a face-login attempt's selfie shows (SelfiePresenter, FaceLoginSyncManager): against
     * the attempt's customer alone when it names one (omni/1to1/v2/identify), else against every customer
     * (omni/oneToN/v2/identify). The attempt's time goes in X-Request-Timestamp; the body (the selfie as
     * {@code base64Image}, its {@code template}, the {@code customerUUID}) and the answer's keys are guesses.
     */
    public Single<ResponseFaceLogin> identifyFace(FaceLoginData attempt) {
        RequestBody body;
        try {
            JSONObject json = new JSONObject().put("base64Image", attempt.getBase64Image()).put("template", attempt.getTemplate());
            if (attempt.getCustomerUUID() != null) json.put("customerUUID", attempt.getCustomerUUID());
            body = RequestBody.create(json.toString(), JSON);
        } catch (JSONException e) {
            return Single.error(e);
        }
        Single<ResponseBody> answer = attempt.getCustomerUUID() != null
                ? omniApi.identifyOneToOneV2(attempt.getTimestamp(), body)
                : omniApi.identifyOneToNV2(attempt.getTimestamp(), body);
        return answer.map(response -> ResponseFaceLogin.parse(response.string()));
    }

    /**
     * Tells the server that the onboarding of the current session is over.
     */
    public Observable<ResponseBody> finishOnboarding() {
        return omniApi.getFinishStatus(hardwareId);
    }

    /**
     * Sends one entry of a capture's frame log (what the analyzer read on a frame and why it
     * was refused); {@code source} names the capture the frame belongs to.
     */
    public Observable<ResponseBody> logFrame(String source, JSONObject frameLog) {
        return omniApi.logFrame(hardwareId, source, RequestBody.create(frameLog.toString(), JSON));
    }

    /**
     * Sends a zoomed camera frame (a Base64 JPEG) of a capture ({@code source} names it) as a frame log
     * (CameraPresenter, DigitalIdRepository); the server's answer says whether it took it.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(String source, String base64Image) {
        JSONObject body = new JSONObject();
        try {
            body.put("base64Image", base64Image);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return logFrame(source, body)
                .map(response -> new ResponseSuccess(new JSONObject(response.string()).optBoolean("success", true)));
    }

    /**
     * Opens a video session for a camera screen's recording (CameraPresenter): the answer gives the
     * recording's id and the session to connect to.
     */
    public Single<CreateSessionResponse> createRecordingSession() {
        return omniApi.createRecordingSession(hardwareId, RequestBody.create("{}", JSON))
                .map(CreateSessionResponse::parse);
    }

    /** Has the server start recording the session's stream (record-start). */
    public Single<ResponseBody> startRecording(String videoRecordingId) {
        return omniApi.startRecording(hardwareId, recordingBody(videoRecordingId));
    }

    /** Has the server stop recording the session's stream (record-stop). */
    public Single<ResponseBody> stopRecording(String videoRecordingId) {
        return omniApi.stopRecording(hardwareId, recordingBody(videoRecordingId));
    }

    private static RequestBody recordingBody(String videoRecordingId) {
        JSONObject body = new JSONObject();
        try {
            body.put("videoRecordingId", videoRecordingId);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return RequestBody.create(body.toString(), JSON);
    }

    /**
     * Adds a frame of the video selfie's selfie step (a Base64 JPEG) as the face of the session's
     * recording {@code recordingId}.
     */
    public Observable<ResponseBody> addVideoSelfieFace(String faceBase64, String recordingId) {
        return omniApi.addFace(hardwareId, imageBody(faceBase64), null, recordingId);
    }

    /**
     * Compares a frame of the video selfie's ID steps (a Base64 JPEG) with the ID scan's: the image
     * (compare-id) or its text ({@code ocr}: compare-ocr), of the front or the back
     * ({@code back}); the answer says whether they match.
     */
    public Observable<ResponseSuccess> compareVideoSelfieId(String imageBase64, boolean ocr, boolean back) {
        RequestBody body = imageBody(imageBase64);
        Observable<ResponseBody> call;
        if (ocr) {
            call = back ? omniApi.compareBackOcrV2(hardwareId, body) : omniApi.compareOcrV2(hardwareId, body);
        } else {
            call = back ? omniApi.compareBackIdV2(hardwareId, body) : omniApi.compareIdV2(hardwareId, body);
        }
        return call.map(response -> new ResponseSuccess(new JSONObject(response.string()).optBoolean("success")));
    }

    /** Adds the face of the voice consent (a Base64 JPEG); the answer says whether it matched the session's. */
    public Single<ResponseSuccess> addVoiceConsentFace(String faceBase64) {
        return omniApi.addVoiceConsentFace(hardwareId, imageBody(faceBase64))
                .map(response -> new ResponseSuccess(new JSONObject(response.string()).optBoolean("success")));
    }

    /**
     * Fetches the video selfie's questions, and the voice consent's text when
     * {@code voiceConsent}: each question's text, in the order asked.
     */
    public Observable<java.util.List<String>> getQuestions(int count, boolean voiceConsent) {
        return omniApi.getQuestionAndAnswer(hardwareId, count, voiceConsent).map(response -> {
            JSONArray list = new JSONObject(response.string()).optJSONArray("questions");
            java.util.List<String> questions = new java.util.ArrayList<>();
            for (int i = 0; list != null && i < list.length(); i++) {
                questions.add(list.getJSONObject(i).optString("question"));
            }
            return questions;
        });
    }

    /** Uploads the video selfie's recording to the URL the server gives for it (generateVideoSelfieUrl). */
    public Single<ResponseBody> uploadVideoSelfie(java.io.File recording) {
        return omniApi.generateVideoSelfieUrl(hardwareId).singleOrError()
                .map(response -> new JSONObject(response.string()).getString("url"))
                .flatMap(url -> omniApi.putToUrl(url, RequestBody.create(recording, MediaType.get("application/octet-stream"))));
    }

    private static RequestBody imageBody(String imageBase64) {
        JSONObject body = new JSONObject();
        try {
            body.put("base64Image", imageBase64);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return RequestBody.create(body.toString(), JSON);
    }

    /**
     * Sends one event of the current interview (a module's analytics) to the server.
     */
    public Observable<ResponseBody> submitInterviewEvent(JSONObject event) {
        return omniApi.submitInterviewEvent(hardwareId, RequestBody.create(event.toString(), JSON));
    }

    /**
     * Sends the device's location and its address (GeolocationSubmitter) to the geolocation
     * endpoint; the fields that are null are left out of the body.
     */
    public Observable<ResponseBody> sendGeolocation(Double latitude, Double longitude, @Nullable String street,
            @Nullable String city, @Nullable String state, @Nullable String postalCode, @Nullable String country,
            @Nullable String countryCode, @Nullable String subLocality, @Nullable String locality,
            @Nullable Float accuracy) {
        JSONObject body = new JSONObject();
        try {
            body.put("latitude", latitude).put("longitude", longitude)
                    .putOpt("street", street).putOpt("city", city).putOpt("state", state)
                    .putOpt("postalCode", postalCode).putOpt("country", country).putOpt("countryCode", countryCode)
                    .putOpt("subLocality", subLocality).putOpt("locality", locality).putOpt("accuracy", accuracy);
        } catch (JSONException e) {
            return Observable.error(e);
        }
        return omniApi.addGeolocation(hardwareId, RequestBody.create(body.toString(), JSON));
    }

    /**
     * Fetches the combined consent with this id (CombinedConsentViewModel), in the device's language.
     */
    public Single<CombinedConsentResponse> getCombinedConsent(String consentId) {
        return omniApi.getCombinedConsent(hardwareId, consentId, Locale.getDefault().getLanguage())
                .map(CombinedConsentResponse::parse);
    }

    /**
     * Signs a combined consent (CombinedConsentViewModel, CombinedConsentSigner): the consent's
     * language version and each checkbox's choice go in the body; the answer says whether the
     * server accepted the signature.
     */
    public Single<ResponseSuccess> signCombinedConsent(CombinedConsentRequest request) {
        JSONObject body = new JSONObject();
        try {
            JSONObject consents = new JSONObject();
            for (Map.Entry<String, Boolean> consent : request.getConsents().entrySet()) {
                consents.put(consent.getKey(), consent.getValue());
            }
            body.put("languageConsentId", request.getLanguageConsentId()).put("consents", consents);
        } catch (JSONException e) {
            return Single.error(e);
        }
        return omniApi.signCombinedConsent(hardwareId, RequestBody.create(body.toString(), JSON))
                .map(response -> new ResponseSuccess(new JSONObject(response.string()).optBoolean("success")));
    }

    /**
     * Asks the server to process the flow's captured ID, the first one or the second
     * (ProcessIdViewModel); a processed ID is a SUCCESS IdProcessResult with its OCR data.
     */
    public Observable<IdProcessResult> processId(boolean isSecondId) {
        return omniApi.uploadFileToUrlPost(isSecondId ? "omni/process/second-id" : "omni/process/id", hardwareId,
                        RequestBody.create("{}", JSON))
                .map(response -> new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData()));
    }

    /**
     * Adds the user's phone number, in E.164 form, to the session (PhoneNumberFragment); the call
     * fails when the server refuses it.
     */
    public Single<ResponseBody> addPhone(String phone) {
        try {
            return omniApi.addPhone(hardwareId, RequestBody.create(new JSONObject().put("phone", phone).toString(), JSON))
                    .singleOrError();
        } catch (JSONException e) {
            return Single.error(e);
        }
    }

    /** Has the server send a one-time code to the session's phone over this channel (OtpPresenter). */
    public Single<ResponseBody> sendOtp(String channel) {
        return omniApi.sendOtp(hardwareId, channel).singleOrError();
    }

    /**
     * Asks the server whether the code the user typed is the one sent over this channel
     * (OtpPresenter); the answer says whether it matched.
     */
    public Single<ResponseSuccess> compareOtp(String code, String channel) {
        return omniApi.compareOtp(hardwareId, code, channel).singleOrError()
                .map(response -> new ResponseSuccess(new JSONObject(response.string()).optBoolean("success")));
    }

    /**
     * Submits a dynamic form's answers (DynamicFormsViewModel): each question's id and answer, in
     * the order asked, go in the body; the call fails when the server refuses them.
     */
    public Single<ResponseBody> submitFormAnswers(Map<String, String> answers) {
        JSONArray list = new JSONArray();
        try {
            for (Map.Entry<String, String> answer : answers.entrySet()) {
                list.put(new JSONObject().put("questionId", answer.getKey()).put("answer", answer.getValue()));
            }
            return omniApi.submitFormAnswer(hardwareId,
                    RequestBody.create(new JSONObject().put("answers", list).toString(), JSON));
        } catch (JSONException e) {
            return Single.error(e);
        }
    }

    /**
     * Uploads the front side (or the passport page) of an ID capture (IdCaptureRepository,
     * FrontScanSender) and reads the server's scores of it.
     */
    public Observable<IdDocumentResponse> sendFrontIdScan(DigitalIdRequest request) {
        return sendIdScan("omni/add/front-id/v2", request);
    }

    /**
     * Uploads the back side of an ID capture (IdCaptureRepository, BackScanSender) and reads the
     * server's scores of it.
     */
    public Observable<IdDocumentResponse> sendBackIdScan(DigitalIdRequest request) {
        return sendIdScan("omni/add/back-id/v2", request);
    }

    /** The stored image goes as Base64 JPEG in the body, with the capture's metadata. */
    private Observable<IdDocumentResponse> sendIdScan(String path, DigitalIdRequest request) {
        JSONObject body = new JSONObject();
        try {
            byte[] image = Files.readAllBytes(request.getImageFile().toPath());
            body.put("base64Image", Base64.encodeToString(image, Base64.NO_WRAP));
            body.put("metadata", metadataJson(request.getMetadata()));
        } catch (IOException | JSONException e) {
            return Observable.error(e);
        }
        return omniApi.uploadIdCapture(path, hardwareId, request.getInternalRequestId(), request.getCaptureType(),
                        request.getIdType(), request.getGlare(), RequestBody.create(body.toString(), JSON))
                .map(IdDocumentResponse::parse);
    }

    private static JSONObject metadataJson(CaptureMetadata metadata) throws JSONException {
        JSONObject json = new JSONObject();
        json.putOpt("captureType", metadata.getCaptureType());
        json.putOpt("motionStatus", metadata.getMotionStatus());
        json.putOpt("facing", metadata.getFacing());
        if (metadata.getDeviceInfo() != null) {
            json.put("deviceInfo", new JSONObject()
                    .putOpt("deviceFingerprint", metadata.getDeviceInfo().getDeviceFingerprint())
                    .putOpt("screenDimensions", metadata.getDeviceInfo().getScreenDimensions()));
        }
        if (metadata.getPreviewSize() != null) {
            json.put("previewSize", new JSONObject()
                    .put("width", metadata.getPreviewSize().getWidth())
                    .put("height", metadata.getPreviewSize().getHeight()));
        }
        return json;
    }
}
