package com.telrofen.welcome_sdk;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.telrofen.welcome_sdk.commons.IncodeUXConfig;
import com.telrofen.welcome_sdk.commons.client.GeolocationModule;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.commons.components.OnboardingComponents;
import com.telrofen.welcome_sdk.commons.detection.MovementDetector;
import com.telrofen.welcome_sdk.commons.theme.IncodeThemeConfig;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ServerConfiguration;
import com.telrofen.welcome_sdk.di.WelcomeModuleKtKt;
import com.telrofen.welcome_sdk.listeners.BaseListener;
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener;
import com.telrofen.welcome_sdk.listeners.FinishOnboardingListener;
import com.telrofen.welcome_sdk.listeners.IdScanListener;
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener;
import com.telrofen.welcome_sdk.listeners.SelfieScanListener;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.CombinedConsent;
import com.telrofen.welcome_sdk.modules.DynamicForms;
import com.telrofen.welcome_sdk.modules.Otp;
import com.telrofen.welcome_sdk.modules.AES;
import com.telrofen.welcome_sdk.modules.QES;
import com.telrofen.welcome_sdk.modules.VideoConference;
import com.telrofen.welcome_sdk.modules.FaceAuthentication;
import com.telrofen.welcome_sdk.listeners.FaceAuthenticationListener;
import com.telrofen.welcome_sdk.listeners.FaceEventListener;
import com.telrofen.welcome_sdk.listeners.FaceInfoListener;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.FaceInfoStore;
import com.telrofen.welcome_sdk.listeners.SyncFaceLoginAttemptsListener;
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult;
import com.telrofen.welcome_sdk.commons.ScanConfigProvider;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.IdValidation;
import com.telrofen.welcome_sdk.modules.ProcessId;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.BackIdScanResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.CombinedConsentResult;
import com.telrofen.welcome_sdk.results.DynamicFormsResult;
import com.telrofen.welcome_sdk.results.OtpResult;
import com.telrofen.welcome_sdk.results.AESResult;
import com.telrofen.welcome_sdk.results.QESResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks.VideoSelfieChecksActivity;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.FrontIdScanResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanCompleted;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanActivity;
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentActivity;
import com.telrofen.welcome_sdk.ui.process_id.ProcessIdV2Activity;
import com.telrofen.welcome_sdk.ui.dynamic_forms.DynamicFormsActivity;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity;
import com.telrofen.welcome_sdk.ui.aes.AesActivity;
import com.telrofen.welcome_sdk.ui.qes.QESActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError;
import com.telrofen.welcome_sdk.ui.combined_consent.di.CombinedConsentModuleKtKt;
import com.telrofen.welcome_sdk.ui.dynamic_forms.di.DynamicFormsModuleKt;
import com.telrofen.welcome_sdk.ui.id_capture.di.IdCaptureModuleKtKt;
import com.telrofen.welcome_sdk.ui.id_capture.non_ui.NonUiIdScanController;
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.NonUiSelfieScanController;
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import okhttp3.ConnectionSpec;
import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.Koin;
import org.koin.core.KoinApplication;
import org.json.JSONException;
import org.json.JSONObject;
import Logging.Logger3;

/**
 * The identity-verification SDK's facade. One instance stands for the SDK: it is made once with
 * the application and the repository that reaches the configured API URL, and the modules, their
 * view models and the Koin definitions find it through getInstance(). It opens the onboarding
 * session, finishes the onboarding, and holds the state that the modules share: the disposables of
 * the session, of the running module and of the event uploads, and the unsafe-environment flag.
 *
 * The static members taking a value and a Function1 are the bodies of the Rx adapters
 * (FunctionConsumer, FunctionConsumer2, FunctionConsumerAlt, Function1Action, Function1Mapper,
 * Function1Predicate): each hands the value on to the Kotlin function, unchanged.
 */
@Keep
public class IncodeWelcome {
    @Nullable private static volatile IncodeWelcome instance;

    private final Application application;
    private final IncodeWelcomeRepository incodeWelcomeRepository;

    /** The subscriptions of the onboarding session; cleared when the session ends. */
    public final CompositeDisposable onboardingCompositeDisposable = new CompositeDisposable();
    /** The subscriptions of the module on screen; cleared when the module is left. */
    public final CompositeDisposable moduleCompositeDisposable = new CompositeDisposable();
    /** The pending interview-event uploads; cleared on an error or a cancel. */
    public final CompositeDisposable compositeDisposableEvents = new CompositeDisposable();
    /** The subscriptions of the old ID validation API; disposed when that validation fails, new for the next one. */
    public CompositeDisposable compositeDisposableOldIdApi = new CompositeDisposable();
    /** Set when the device environment was found unsafe; a successful finish resets it. */
    public final AtomicBoolean unsafeEnvironmentDetected = new AtomicBoolean(false);

    private boolean captureMetadataSentForThisSession;

    private boolean testMode;

    /** The session's configuration that the server sent (ServerConfigHandler). */
    @Nullable private ServerConfiguration serverConfiguration;

    /** The session's flow, made of the server's configuration (parseServerSideModuleConfiguration). */
    @Nullable private FlowConfig serverFlowConfig;

    /** The session's video stream, which the ID capture binds through ScanSettings (WelcomeModuleKt). */
    private final VideoStreamingManager videoStreamingManager = new VideoStreamingManager();

    /** The SDK's settings that the modules and screens read. */
    private final InternalConfig internalConfig = new InternalConfig();

    /** The theme the app configured for the SDK's screens; null: IncodeTheme uses its default. */
    @Nullable private IncodeThemeConfig incodeThemeConfig;

    /** Hears how the running onboarding ends; set when its modules start (handleModules). */
    @Nullable private OnboardingListener onboardingListener;

    /** The modules of the running flow, in order, and the index of the one opened last. */
    private List<BaseModule> flowModules = Collections.emptyList();
    private int moduleIndex = -1;

    /** Hands the running headless ID scan's results to its listener (startIdScan). */
    @Nullable private io.reactivex.disposables.Disposable idScanForwarding;

    /** The context the running flow was started from; its module screens open from it. */
    @Nullable private Context flowContext;

    /** Tracks the device's motion during a capture; null while no capture tracks it. */
    @Nullable private MovementDetector movementDetector;

    /** The loader shown between two modules; null while none is shown. */
    @Nullable private Dialog transitionLoader;

    /** The local face store; see getFaceInfoStore. */
    @Nullable private FaceInfoStore faceInfoStore;

    /** The face-login attempts stored for the sync; see getFaceLoginSyncManager. */
    @Nullable private FaceLoginSyncManager faceLoginSyncManager;

    /** What the SDK's Koin container reads from this instance (WelcomeModuleKt). */
    private final IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;
    private final OnboardingComponents delayedOnboardingRepositoryComponent;

    /** The SDK's own Koin container (welcomeModule); made on first use, see getKoin. */
    @Nullable private KoinApplication koinApplication;

    public IncodeWelcome(Application application, IncodeWelcomeRepository incodeWelcomeRepository) {
        this.application = application;
        this.incodeWelcomeRepository = incodeWelcomeRepository;
        this.incodeWelcomeRepositoryComponent = new IncodeWelcomeRepositoryComponent(incodeWelcomeRepository);
        this.delayedOnboardingRepositoryComponent = new OnboardingComponents(application);
        instance = this;
    }

    /**
     * The SDK's instance. It must have been made first: before that, this throws.
     */
    public static IncodeWelcome getInstance() {
        IncodeWelcome current = instance;
        if (current == null) {
            throw new IllegalStateException("IncodeWelcome is not initialized");
        }
        return current;
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public Application getApplication() {
        return application;
    }

    public IncodeWelcomeRepository getIncodeWelcomeRepository() {
        return incodeWelcomeRepository;
    }

    public IncodeWelcomeRepositoryComponent getIncodeWelcomeRepositoryComponent() {
        return incodeWelcomeRepositoryComponent;
    }

    public OnboardingComponents getDelayedOnboardingRepositoryComponent() {
        return delayedOnboardingRepositoryComponent;
    }

    /**
     * The SDK's own Koin container, started with the application on first use: its module binds an
     * unqualified String and other common types, so it is kept apart from the host app's Koin. It
     * holds the modules' definitions too (ID capture, combined consent, dynamic forms).
     */
    public synchronized Koin getKoin() {
        if (koinApplication == null) {
            koinApplication = KoinApplication.Companion.init();
            KoinExtKt.androidContext(koinApplication, application);
            koinApplication.modules(WelcomeModuleKtKt.welcomeModule(), IdCaptureModuleKtKt.idCaptureModule(),
                    CombinedConsentModuleKtKt.combinedConsentModule(), DynamicFormsModuleKt.dynamicFormsModule());
        }
        return koinApplication.getKoin();
    }

    public VideoStreamingManager getVideoStreamingManager() {
        return videoStreamingManager;
    }

    public InternalConfig getInternalConfig() {
        return internalConfig;
    }

    @Nullable
    public IncodeThemeConfig getIncodeThemeConfig() {
        return incodeThemeConfig;
    }

    /**
     * Sets the theme of the SDK's screens from the app's theme JSON (IncodeThemeConfig.fromJson):
     * its display mode picks the light or dark scheme, its palette the colours, its fonts the
     * typography. A JSON that can't be read throws and leaves the theme as it was.
     */
    public void setThemeConfiguration(String themeJson) {
        incodeThemeConfig = IncodeThemeConfig.Companion.fromJson(application, themeJson);
    }

    public void setServerConfiguration(ServerConfiguration serverConfiguration) {
        this.serverConfiguration = serverConfiguration;
    }

    /**
     * Whether the modules skip their capture and publish a dummy result (the repositories'
     * shouldPublishDummyResultInTestMode); nothing in the SDK turns it on.
     */
    public boolean isTestMode() {
        return testMode;
    }

    public boolean getCaptureMetadataSentForThisSession() {
        return captureMetadataSentForThisSession;
    }

    public void setCaptureMetadataSentForThisSession(boolean captureMetadataSentForThisSession) {
        this.captureMetadataSentForThisSession = captureMetadataSentForThisSession;
    }

    /**
     * Opens an onboarding session on the server with the config's ids. The listener hears the
     * session's token, interview id and region on the main thread, or the error. A new session has
     * not sent its capture metadata yet. Once it is open, the device's geolocation is captured
     * (ApplyFunction variant 1, createSessionFromObject).
     */
    public void internalSetupOnboardingSession(SessionConfig sessionConfig, OnboardingSessionListener listener) {
        captureMetadataSentForThisSession = false;
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.startSession(sessionConfig)
                        .doOnSuccess(new ApplyFunction(this, 1)::apply)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                response -> listener.onOnboardingSessionCreated(response.getToken(), response.getInterviewId(), response.getRegion()),
                                listener::onError));
    }

    /**
     * Closes the onboarding of the current session on the server; the listener hears the end on
     * the main thread, or the error.
     */
    public void finishOnboarding(FinishOnboardingListener listener) {
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.finishOnboarding()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> listener.onOnboardingFinished(), listener::onError));
    }

    /**
     * Runs the session's flow as the server configured it: the configuration is read
     * (IncodeWelcomeRepository.getOnboardingFlow) and kept (ServerConfigHandler), its modules make
     * the flow (ServerConfigFlowMapper), and once that is done the flow's modules run for the
     * listener (OnboardingCallback, handleModules); a failed read reaches the listener's onError.
     */
    public void startOnboardingFlow(Context context, OnboardingListener listener) {
        ServerConfigHandler keep = new ServerConfigHandler(this);
        ServerConfigFlowMapper toFlow = new ServerConfigFlowMapper(this);
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.getOnboardingFlow()
                        .firstOrError()
                        .doOnSuccess(keep::invoke)
                        .flatMap(config -> Single.wrap((SingleSource<Object>) toFlow.invoke(config)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(value -> new OnboardingCallback(this, context, serverFlowConfig, listener).accept(value),
                                listener::onError));
    }

    /** The flow of the server's configuration: its modules, in order (ServerConfigFlowMapper). */
    void parseServerSideModuleConfiguration(ServerConfiguration serverConfig) {
        FlowConfig.Builder builder = new FlowConfig.Builder();
        for (BaseModule module : serverConfig.getModules()) {
            builder.addModule(module);
        }
        serverFlowConfig = builder.build();
    }

    /**
     * The phone number's prefill step of a flow (ServerConfigFlowMapper): no setting of the
     * server's configuration turns it on here, so it hands the configuration on at once.
     */
    SingleSource<ServerConfiguration> fetchPhoneIfPrefillEnabled(ServerConfiguration serverConfig) {
        return Single.just(serverConfig);
    }

    @Nullable
    public OnboardingListener getOnboardingListener() {
        return onboardingListener;
    }

    @Nullable
    public MovementDetector getMovementDetector() {
        return movementDetector;
    }

    /**
     * Runs the flow's modules in their order for the listener: the first is opened now, each next
     * one when the module before it is done (advanceToNextModule). After the last one the
     * onboarding ends and the listener hears onSuccess. No flow: it ends at once.
     */
    public void handleModules(Context context, @Nullable FlowConfig flowConfig, OnboardingListener listener) {
        onboardingListener = listener;
        flowContext = context;
        flowModules = flowConfig != null ? flowConfig.getModules() : Collections.<BaseModule>emptyList();
        moduleIndex = -1;
        advanceToNextModule();
    }

    /**
     * The module on screen is done: opens the flow's next module, or, after the last one, ends
     * the onboarding (ModuleOpener with no module).
     */
    public void advanceToNextModule() {
        moduleIndex++;
        BaseModule next = moduleIndex < flowModules.size() ? flowModules.get(moduleIndex) : null;
        new ModuleOpener(next, this, onboardingListener, null).openModule();
    }

    /**
     * Tells the server that this module of the interview was opened (an interview event naming
     * the module); a failed send is only logged.
     */
    public void sendModuleOpenedEvent(BaseModule module) {
        JSONObject event = new JSONObject();
        try {
            event.put("event", "moduleOpened")
                    .put("timestamp", System.currentTimeMillis())
                    .put("data", new JSONObject().put("module", module.getModule().name()));
        } catch (JSONException e) {
            Logger3.INSTANCE.e(e);
            return;
        }
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.submitInterviewEvent(event)
                        .subscribeOn(Schedulers.io())
                        .subscribe(response -> { }, Logger3.INSTANCE::e));
    }

    /**
     * Opens the flow's selfie module on its screen (SelfieScanActivity). Its first result on the
     * ResultBus ends the module (endModule), as the consent module's does
     * (CombinedConsentResultHandler).
     */
    void openSelfieScan(SelfieScan selfieScan) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(SelfieScanResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, null), listener::onError);
        SelfieScanActivity.start(flowContext, selfieScan);
    }

    /**
     * How a flow's module screen ends (openSelfieScan, openProcessId, openDynamicForms): the user
     * leaving ends the onboarding with onUserCancelled, an error with onError; else {@code done} tells
     * the listener the module's result, if it hears one, and the flow moves on.
     */
    static void endModule(OnboardingListener listener, IncodeWelcome welcome, BaseResult result, @Nullable Runnable done) {
        if (result.getResultCode() == ResultCode.USER_CANCELLED) {
            listener.onUserCancelled();
        } else if (result.getResultCode() == ResultCode.ERROR) {
            listener.onError(result.getError() != null ? result.getError() : new IncodeGenericError(null));
        } else {
            if (done != null) {
                done.run();
            }
            welcome.advanceToNextModule();
        }
    }

    /**
     * The error a module's result ends the onboarding with: the result's own error, or a generic
     * one when it carries none (as endModule reports it; CurpValidationResultHandler).
     */
    public Throwable getResultError(BaseResult result) {
        return result.getError() != null ? result.getError() : new IncodeGenericError(null);
    }

    /**
     * The body of OnboardingCallback: once the value it waits for arrives, the flow's modules run
     * for the listener (handleModules); the value itself is not read.
     */
    static void launchFlow(IncodeWelcome welcome, @Nullable FlowConfig flowConfig, Context context,
                           OnboardingListener listener, Object value) {
        welcome.handleModules(context, flowConfig, listener);
    }

    /**
     * Opens the flow's combined consent module on its screen (CombinedConsentActivity); its first
     * result on the ResultBus goes to CombinedConsentResultHandler, which ends the onboarding
     * (user cancelled, error) or tells the listener the consent is done and moves the flow on.
     */
    void openCombinedConsent(CombinedConsent combinedConsent) {
        CombinedConsentResultHandler handler = new CombinedConsentResultHandler(onboardingListener, this);
        ResultBus.INSTANCE.events()
                .ofType(CombinedConsentResult.class)
                .take(1)
                .subscribe(handler::invoke, onboardingListener::onError);
        CombinedConsentActivity.start(flowContext, combinedConsent);
    }

    /**
     * Opens the flow's process-ID module on its screen (ProcessIdV2Activity); its first
     * IdProcessResult on the ResultBus goes to notifyIdProcessResult.
     */
    void openProcessId(ProcessId processId) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(IdProcessResult.class)
                .take(1)
                .subscribe(result -> notifyIdProcessResult(listener, this, result), listener::onError);
        ProcessIdV2Activity.start(flowContext, processId);
    }

    /**
     * The process-ID module has ended: the user leaving ends the onboarding with onUserCancelled,
     * an error with onError; else the listener hears onIdProcessed and the flow moves on.
     */
    static void notifyIdProcessResult(OnboardingListener listener, IncodeWelcome welcome, IdProcessResult result) {
        endModule(listener, welcome, result, () -> listener.onIdProcessed(result));
    }

    /**
     * Opens a flow's dynamic forms module on its screen (DynamicFormsActivity): its first result
     * ends the onboarding when cancelled or failed, else the listener hears the answers
     * (notifyDynamicForms) and the flow moves on.
     */
    void openDynamicForms(DynamicForms dynamicForms) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(DynamicFormsResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> notifyDynamicForms(listener, result)),
                        listener::onError);
        DynamicFormsActivity.start(flowContext, dynamicForms);
    }

    /** Tells the listener a dynamic form's answers (and OnboardingResultCallback's variant 18). */
    static void notifyDynamicForms(OnboardingListener listener, DynamicFormsResult result) {
        listener.onDynamicFormsCompleted(result);
    }

    /**
     * Opens a flow's phone-number module on its screen (PhoneNumberActivity with
     * PhoneNumberFragment): its first result ends the onboarding when cancelled or failed, else the
     * listener hears the number (notifyPhoneNumber) and the flow moves on.
     */
    void openPhoneNumber(Phone phone) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(PhoneNumberResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> notifyPhoneNumber(listener, result)),
                        listener::onError);
        PhoneNumberActivity.start(flowContext, phone.getModule());
    }

    /** Tells the listener the phone number that was added (and OnboardingResultCallback's variant 4). */
    static void notifyPhoneNumber(OnboardingListener listener, PhoneNumberResult result) {
        listener.onAddPhoneNumberCompleted(result);
    }

    /**
     * Opens a flow's one-time-code module on its screen (PhoneNumberActivity with OtpFragment): its
     * first result ends the onboarding when cancelled or failed, else the listener hears that the
     * code matched and the flow moves on.
     */
    void openOtp(Otp otp) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(OtpResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> listener.onOtpVerified(result)),
                        listener::onError);
        PhoneNumberActivity.start(flowContext, otp.getModule());
    }

    /**
     * Opens a flow's e-signature module on its screen (AesActivity): its first result ends the
     * onboarding when cancelled or failed, else the listener hears it (notifyAesResult) and the
     * flow moves on.
     */
    void openAes(AES aes) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(AESResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> notifyAesResult(listener, result)),
                        listener::onError);
        AesActivity.start(flowContext, aes.getDownloadDocument());
    }

    /**
     * Opens a flow's video selfie module: first its accept screen (AcceptVideoSelfieActivity), whose
     * result goes to runOnAcceptVideoSelfieResult; accepted, its checks screen (VideoSelfieChecksActivity),
     * whose start button opens its screen (VideoSelfieActivity); the first VideoSelfieResult on the
     * ResultBus goes to notifyVideoSelfieResult.
     */
    void openVideoSelfie(VideoSelfie videoSelfie) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(AcceptVideoSelfieResult.class)
                .take(1)
                .subscribe(accepted -> runOnAcceptVideoSelfieResult(() -> {
                    ResultBus.INSTANCE.events()
                            .ofType(VideoSelfieResult.class)
                            .take(1)
                            .subscribe(result -> notifyVideoSelfieResult(listener, this, result), listener::onError);
                    VideoSelfieChecksActivity.start(flowContext, videoSelfie);
                }, accepted), listener::onError);
        AcceptVideoSelfieActivity.start(flowContext);
    }

    /**
     * The video selfie's accept screen has ended (and pending ResultConsumer's code 0): accepted, {@code runnable}
     * starts the video selfie; else the onboarding ends as endModule ends it (onUserCancelled, onError).
     */
    public static void runOnAcceptVideoSelfieResult(Runnable runnable, AcceptVideoSelfieResult result) {
        IncodeWelcome welcome = getInstance();
        if (result.getResultCode() == ResultCode.SUCCESS) {
            runnable.run();
        } else {
            endModule(welcome.onboardingListener, welcome, result, null);
        }
    }

    /**
     * The video selfie has ended: the user leaving ends the onboarding with onUserCancelled, an
     * error with onError; else the listener hears onVideoSelfieCompleted and the flow moves on.
     */
    static void notifyVideoSelfieResult(OnboardingListener listener, IncodeWelcome welcome, VideoSelfieResult result) {
        endModule(listener, welcome, result, () -> listener.onVideoSelfieCompleted(result));
    }

    /** Tells the listener the documents were signed (and OnboardingResultCallback's variant 10). */
    static void notifyAesResult(OnboardingListener listener, AESResult result) {
        listener.onAesCompleted(result);
    }

    /**
     * Opens a flow's qualified e-signature module on its screen (QESActivity), as openAes does:
     * its first result ends the onboarding when cancelled or failed, else the listener hears it
     * (notifyQes) and the flow moves on.
     */
    void openQes(QES qes) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(QESResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> notifyQes(listener, result)),
                        listener::onError);
        QESActivity.start(flowContext);
    }

    /** Tells the listener the documents were signed with QES (and OnboardingResultCallback's variant 11). */
    static void notifyQes(OnboardingListener listener, QESResult result) {
        listener.onQesCompleted(result);
    }

    /**
     * Opens a flow's video conference module on its screen (VideoConferenceActivity): its first
     * result goes to runOnVideoConferenceResult, which ends the onboarding when the user hung up or
     * it failed, else tells the listener (onVideoConferenceCompleted) and moves the flow on.
     */
    void openVideoConference(VideoConference videoConference) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(VideoConferenceResult.class)
                .take(1)
                .subscribe(result -> runOnVideoConferenceResult(() -> listener.onVideoConferenceCompleted(result), result),
                        listener::onError);
        VideoConferenceActivity.start(flowContext);
    }

    /**
     * The video conference's result ends its module (endModule) for the onboarding's listener;
     * {@code runnable} tells the listener a finished conference (and ResultConsumer's default kind).
     */
    public static void runOnVideoConferenceResult(Runnable runnable, VideoConferenceResult result) {
        IncodeWelcome welcome = getInstance();
        endModule(welcome.onboardingListener, welcome, result, runnable);
    }

    /**
     * Opens a flow's ID scan module on its screen (IdCaptureActivity): the tutorial when the module
     * asks for it, then the capture of the front and, unless it is a passport, the back. The
     * listener hears each uploaded side's result (onIdFrontCompleted, onIdBackCompleted); the
     * scan's IdScanCompleted ends the module (endModule): the close button with onUserCancelled.
     */
    void openIdScan(IdScan idScan) {
        OnboardingListener listener = onboardingListener;
        io.reactivex.Observable<IdScanCompleted> completed = ResultBus.INSTANCE.events().ofType(IdScanCompleted.class).take(1);
        ResultBus.INSTANCE.events()
                .takeUntil(completed)
                .subscribe(result -> {
                    if (result instanceof FrontIdScanResult) {
                        listener.onIdFrontCompleted(((FrontIdScanResult) result).getIdScanResult());
                    } else if (result instanceof BackIdScanResult) {
                        listener.onIdBackCompleted(((BackIdScanResult) result).getIdScanResult());
                    }
                }, listener::onError);
        completed.subscribe(result -> endModule(listener, this, result, null), listener::onError);
        IdCaptureActivity.start(flowContext, idScan);
    }

    /**
     * Opens a flow's face login on its screen (SelfieActivity): its first result ends the onboarding when cancelled
     * or refused, else the listener hears the customer (onFaceAuthenticationCompleted) and the flow moves on.
     */
    void openFaceAuthentication(FaceAuthentication authentication) {
        OnboardingListener listener = onboardingListener;
        ResultBus.INSTANCE.events()
                .ofType(FaceAuthenticationResult.class)
                .take(1)
                .subscribe(result -> endModule(listener, this, result, () -> listener.onFaceAuthenticationCompleted(result)),
                        listener::onError);
        SelfieActivity.start(flowContext, authentication);
    }

    /**
     * Starts a face login outside a flow: it runs once the app holds the camera permission (FaceAuthConfirmHandler;
     * without it, the listener hears onUserCancelled), on its screen (privateStartFaceAuthentication).
     */
    public void startFaceAuthentication(Context context, FaceAuthentication authentication, FaceAuthenticationListener listener) {
        FaceAuthConfirmHandler confirm = new FaceAuthConfirmHandler(this, context, authentication, listener);
        moduleCompositeDisposable.add(
                Single.fromCallable(() -> getKoin().<ScanConfigProvider>get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(ScanConfigProvider.class), null, null)
                                .isGranted(ScanConfigProvider.Permission.Camera))
                        .subscribe(confirm::invoke, new FaceAuthErrorHandler(this, listener)::invoke));
    }

    /**
     * The face login's screen (SelfieActivity): its first result reaches the listener: the customer
     * (onFaceAuthenticationCompleted), the user leaving (onUserCancelled) or the refusal or failure
     * (FaceAuthErrorHandler).
     */
    void privateStartFaceAuthentication(Context context, FaceAuthentication authentication, FaceAuthenticationListener listener) {
        FaceAuthErrorHandler onError = new FaceAuthErrorHandler(this, listener);
        ResultBus.INSTANCE.events()
                .ofType(FaceAuthenticationResult.class)
                .take(1)
                .subscribe(result -> {
                    if (result.getResultCode() == ResultCode.USER_CANCELLED) {
                        listener.onUserCancelled();
                    } else if (result.getResultCode() == ResultCode.ERROR) {
                        onError.handleError(getResultError(result));
                    } else {
                        listener.onFaceAuthenticationCompleted(result);
                    }
                }, onError::invoke);
        SelfieActivity.start(context, authentication);
    }

    /** The local face store that a face login on the device reads (SelfiePresenter); made on first use. */
    public synchronized FaceInfoStore getFaceInfoStore() {
        if (faceInfoStore == null) {
            faceInfoStore = new FaceInfoStore(application);
        }
        return faceInfoStore;
    }

    /**
     * Keeps a customer's face in the local face store; a failure reaches the listener, if one is given. The store's
     * calls (addFace, setFaces, removeFace, removeAllFaces, getFaces) run one by one on RxJava's single thread, in the
     * order the host makes them.
     */
    public void addFace(FaceInfo faceInfo, @Nullable FaceEventListener listener) {
        onboardingCompositeDisposable.add(Completable.fromAction(() -> getFaceInfoStore().add(faceInfo))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> { }, new FaceInsertErrorCallback(listener)::invoke));
    }

    /** Replaces the local face store's faces with these. */
    public void setFaces(List<FaceInfo> faces, @Nullable FaceEventListener listener) {
        onboardingCompositeDisposable.add(Completable.fromAction(() -> getFaceInfoStore().set(faces))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> { }, new SetFacesErrorHandler(listener)::invoke));
    }

    /** Removes a customer's face from the local face store. */
    public void removeFace(String customerUUID, @Nullable FaceEventListener listener) {
        onboardingCompositeDisposable.add(Completable.fromAction(() -> getFaceInfoStore().remove(customerUUID))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> { }, new RemoveErrorHandler(listener)::invoke));
    }

    /** Empties the local face store. */
    public void removeAllFaces(@Nullable FaceEventListener listener) {
        onboardingCompositeDisposable.add(Completable.fromAction(() -> getFaceInfoStore().set(Collections.<FaceInfo>emptyList()))
                .subscribeOn(Schedulers.single())
                .subscribe(() -> { }, new RemoveAllErrorHandler(listener)::invoke));
    }

    /** Reads the local face store's faces; the listener hears them, or the error, on the main thread. */
    public void getFaces(FaceInfoListener listener) {
        onboardingCompositeDisposable.add(Single.fromCallable(() -> getFaceInfoStore().all())
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FaceInfosCallback(listener)::invoke, new FaceDatabaseErrorCallback(listener)::invoke));
    }

    /** The face-login attempts stored for the sync, and the sync (FaceLoginSyncManager); made on first use. */
    public synchronized FaceLoginSyncManager getFaceLoginSyncManager() {
        if (faceLoginSyncManager == null) {
            faceLoginSyncManager = new FaceLoginSyncManager(application, incodeWelcomeRepository);
        }
        return faceLoginSyncManager;
    }

    /** Sends the stored face-login attempts to the server; the listener hears the counts or the error. */
    public void syncFaceLoginAttempts(SyncFaceLoginAttemptsListener listener) {
        onboardingCompositeDisposable.add(getFaceLoginSyncManager().syncAttempts(listener));
    }

    /**
     * Opens a flow's camera ID validation module on its screen (ValidationActivity): the front and
     * then the back of an identity card, or a passport's page. The listener hears each validated
     * side's result (onIdFrontCompleted, onIdBackCompleted); the validation's IdScanCompleted ends
     * the module (endModule: the close button with onUserCancelled), and a failed one goes to
     * IdValidationErrorHandler, which disposes the validation's uploads (compositeDisposableOldIdApi)
     * and reports the error; the next validation gets a fresh composite.
     */
    void openIdValidation(IdValidation idValidation) {
        if (compositeDisposableOldIdApi.isDisposed()) {
            compositeDisposableOldIdApi = new CompositeDisposable();
        }
        OnboardingListener listener = onboardingListener;
        IdValidationErrorHandler onError = new IdValidationErrorHandler(this, listener);
        io.reactivex.Observable<IdScanCompleted> completed = ResultBus.INSTANCE.events().ofType(IdScanCompleted.class).take(1);
        ResultBus.INSTANCE.events()
                .takeUntil(completed)
                .subscribe(result -> {
                    if (result instanceof FrontIdScanResult) {
                        listener.onIdFrontCompleted(((FrontIdScanResult) result).getIdScanResult());
                    } else if (result instanceof BackIdScanResult) {
                        listener.onIdBackCompleted(((BackIdScanResult) result).getIdScanResult());
                    }
                }, onError::invoke);
        completed.subscribe(result -> {
            if (result.getResultCode() == ResultCode.ERROR) {
                onError.onIdValidationError(getResultError(result));
            } else {
                endModule(listener, this, result, null);
            }
        }, onError::invoke);
        ValidationActivity.start(flowContext, idValidation);
    }

    /** Hides the loader shown between two modules, if one is shown. */
    public void hideTransitionLoader() {
        if (transitionLoader != null) {
            transitionLoader.dismiss();
            transitionLoader = null;
        }
    }

    /**
     * Starts a headless selfie scan (SessionRunnable variant 1): the listener gets the scan's
     * NonUiSelfieScanController in onSelfieScanReady, to run it on its own preview, and its
     * SelfieScanResult in onSelfieScanCompleted.
     */
    public void startSelfieScan(Context context, SelfieScan selfieScan, SelfieScanListener listener) {
        moduleCompositeDisposable.add(
                Completable.fromAction(new SessionRunnable(this, context, selfieScan, listener, 1))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> { }, listener::onError));
    }

    /**
     * The body of startSelfieScan: the module runs without the SDK's screens, its first result on
     * the ResultBus goes to the listener, and the listener is handed the controller.
     */
    static void startSelfieScan(IncodeWelcome welcome, Context context, SelfieScan selfieScan, SelfieScanListener listener) {
        selfieScan.setNonUiMode(true);
        ResultBus.INSTANCE.events()
                .ofType(SelfieScanResult.class)
                .take(1)
                .subscribe(listener::onSelfieScanCompleted, listener::onError);
        listener.onSelfieScanReady(new NonUiSelfieScanController(welcome.getKoin(), selfieScan));
    }

    /**
     * Starts a headless ID scan (front and back, or a passport): the listener gets the scan's
     * NonUiIdScanController in onIdScanReady, to run it on its own preview, and each uploaded
     * side's IdScanResult in onIdFrontCompleted/onIdBackCompleted until the scan ends, or until a
     * new scan starts (a scan that succeeds publishes no IdScanCompleted).
     */
    public void startIdScan(IdScan idScan, IdScanListener listener) {
        if (idScanForwarding != null) {
            idScanForwarding.dispose();
        }
        idScanForwarding = ResultBus.INSTANCE.events()
                .takeUntil(ResultBus.INSTANCE.events().ofType(IdScanCompleted.class))
                .subscribe(result -> {
                    if (result instanceof FrontIdScanResult) {
                        listener.onIdFrontCompleted(((FrontIdScanResult) result).getIdScanResult());
                    } else if (result instanceof BackIdScanResult) {
                        listener.onIdBackCompleted(((BackIdScanResult) result).getIdScanResult());
                    }
                }, listener::onError);
        listener.onIdScanReady(new NonUiIdScanController(getKoin(), idScan));
    }

    /**
     * Fetches every flow configured on the server; the listener hears them on the main thread,
     * or the error (logged first).
     */
    public void fetchFlows(@Nullable FetchFlowsListener listener) {
        FlowsReceivedCallback onFlows = new FlowsReceivedCallback(listener);
        FetchFlowsFailedHandler onError = new FetchFlowsFailedHandler(listener);
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.fetchFlows()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onFlows::invoke, onError::invoke));
    }

    /**
     * Fetches the flow with this id; the listener hears it on the main thread, or the error
     * (logged first).
     */
    public void fetchFlow(String flowId, @Nullable FetchFlowListener listener) {
        FlowReceivedCallback onFlow = new FlowReceivedCallback(listener);
        FetchFlowErrorHandler onError = new FetchFlowErrorHandler(listener);
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.fetchFlow(flowId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onFlow::invoke, onError::invoke));
    }

    /**
     * Fetches the regions a session can be opened in; the listener hears them on the main thread,
     * or the error (logged first).
     */
    public void fetchRegions(@Nullable FetchRegionsListener listener) {
        RegionsCallback onRegions = new RegionsCallback(listener);
        RegionsErrorCallback onError = new RegionsErrorCallback(listener);
        onboardingCompositeDisposable.add(
                incodeWelcomeRepository.fetchRegions()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(onRegions::invoke, onError::invoke));
    }

    // Geolocation capture.

    /**
     * The session that internalSetupOnboardingSession opened ({@code response}) is the one the
     * device's geolocation is captured for: starts the capture and hands the response on.
     */
    static Object createSessionFromObject(IncodeWelcome welcome, Object response) {
        welcome.captureGeolocation();
        return response;
    }

    /**
     * Fetches the device's location through the location service GeolocationModule picks, sends
     * a fetched one to the server (GeolocationSubmitter) and publishes the GeolocationResult on
     * the ResultBus: SUCCESS once sent, ERROR when the device gave none (nothing is sent then).
     */
    private void captureGeolocation() {
        GeolocationModule geolocationModule = new GeolocationModule();
        GeolocationSubmitter submitter = new GeolocationSubmitter(this);
        onboardingCompositeDisposable.add(
                Observable.defer(() -> geolocationModule.createGeolocationManager(application,
                                geolocationModule.createLocationFetcher(application)).fetchGeolocation())
                        .filter(IsNotInProgressFilter.INSTANCE::invoke)
                        .flatMap(result -> Observable.wrap(submitter.invoke(result))
                                .map(sent -> new ApplyFunction(result, 0).apply(sent)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultBus.INSTANCE::publish, Logger3.INSTANCE::e));
    }

    public static void deliverAcceptVideoSelfieResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverBarcodeInstance(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverBiometricImage(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverBiometricWarning(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverBiometricWarnings(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverBoolean(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverCompletion(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverEmptyResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverError(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverErrorMessage(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverEstimatedWaitTime(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverFlag(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverGovernmentValidationResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverInstructionItem(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverItems(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverLinkChannel(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverList(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverOnboardingResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverQrCodeData(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverServerDetails(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverServerInfo(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverStartReviewResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverState(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverString(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverTaxIdValidationResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverText(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverUnit(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverVideoConferenceResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverWelcomeConfig(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void deliverWelcomeData(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchOnCreate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchOnDestroy(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchOnDone(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchOnResume(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchOnStart(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void dispatchToModule(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void emitEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void emitResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void emitResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void emitUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void emitValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardAcceptVideoSelfieResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardBarcodeInstance(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardBiometricImage(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardBooleanResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardCompletion(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardEmptyResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardError(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardEstimatedWaitTime(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardFilteredList(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardFlag(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardGovernmentValidationResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardIdentifier(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardInlineProgressData(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardInstructionItem(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardItems(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardLinkChannel(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardList(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardMappedList(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardMessage(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardOnboardingResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardQueueUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardServerInfo(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardStartReviewResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardStringResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardText(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardUserConsentResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardVideoConferenceHistory(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardVideoConferenceResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardVideoSelfieReview(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void forwardWelcomeData(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void handleValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void passEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void passResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void passResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void passUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void passValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void pushEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void pushResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void pushResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void pushUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void pushValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void relayEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void relayResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void relayResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void relayUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void relayValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void routeEvent(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void routeResponse(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void routeResult(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void routeUpdate(Object value, Function1 function) {
        function.invoke(value);
    }

    public static void routeValue(Object value, Function1 function) {
        function.invoke(value);
    }

    public static Object convertResult(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object convertValue(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object createFlowSingle(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object createSingleStep(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object mapEvent(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object mapResult(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object mapUpdate(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object mapValue(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object transformEvent(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object transformResult(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object transformUpdate(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object transformValue(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static Object wrapFlowResult(Object value, Function1 function) {
        return function.invoke(value);
    }

    public static boolean matchesValue(Object value, Function1 function) {
        return (Boolean) function.invoke(value);
    }

    public static boolean testFunction(Object value, Function1 function) {
        return (Boolean) function.invoke(value);
    }

    public static Object invokePair(Function2 function, Object first, Object second) {
        return function.invoke(first, second);
    }

    /**
     * The adapters' bodies that Java reaches through IncodeWelcome.Companion.
     */
    public static final class Companion {
        private Companion() {
        }

        public static void runOnError(Object value, Function1 function) {
            function.invoke(value);
        }

        public static void runOnVerified(Object value, Function1 function) {
            function.invoke(value);
        }

        public static Object runForResult(Object value, Function1 function) {
            return function.invoke(value);
        }
    }

    /**
     * The data that the server read from a processed ID (IdProcessResult, the validation result
     * paired with it). No caller reads a field of it yet.
     */
    @Keep
    /**
     * The SDK's settings that the modules and screens read: the UX config of the screens (button
     * positions, footer), the default one.
     */
    public static final class InternalConfig {
        private final IncodeUXConfig uxConfig = new IncodeUXConfig.Builder().build();

        /**
         * Whether the selfie scan's face analysis checks for spoofing and for face attributes
         * (SelfieScanDependencyProvider). Guessed: off, as nothing in the first commit sets them.
         */
        private boolean enableSelfieAntispoof;
        private boolean enableFaceAttributes;

        /**
         * Whether the module screens show their close button (BaseActivity, DigitalIdRepository),
         * and whether the selfie tutorial shows the age-assurance texts (SelfieScanModuleScreen).
         * Guessed: the close button shows (the UX config always places one) and no age
         * assurance, as nothing in the first commit sets them.
         */
        private boolean showCloseButton = true;
        private boolean isAgeAssuranceUXEnabled;

        public IncodeUXConfig getUxConfig() {
            return uxConfig;
        }

        public boolean getEnableSelfieAntispoof() {
            return enableSelfieAntispoof;
        }

        public boolean getEnableFaceAttributes() {
            return enableFaceAttributes;
        }

        public boolean showCloseButton() {
            return showCloseButton;
        }

        public boolean isAgeAssuranceUXEnabled() {
            return isAgeAssuranceUXEnabled;
        }

        // The ID capture's settings (IdCaptureRepository): uploads the server may refuse before
        // the capture fails, seconds of auto capture before the manual one, and whether the
        // scan's recording (and so its audio permission) is required.
        public int getIdUploadAttempts() {
            return 3;
        }

        public int getIdAutoCaptureTimeout() {
            return 16;
        }

        public boolean isRecordingMandatory() {
            return false;
        }
    }

    public static final class OCRData {
    }

    /**
     * Hears how the onboarding ends: success, a finished section, an error or the user leaving.
     * Every callback does nothing unless overridden.
     */
    @Keep
    public abstract static class OnboardingListener implements BaseListener {
        public void onSuccess() {
        }

        public void onOnboardingSectionCompleted(String sectionName) {
        }

        public void onCombinedConsentCompleted(CombinedConsentResult result) {
        }

        public void onIdProcessed(IdProcessResult result) {
        }

        /** A flow's ID scan uploaded the front of the ID (or the passport page). */
        public void onIdFrontCompleted(IdScanResult result) {
        }

        /** A flow's ID scan uploaded the back of the ID. */
        public void onIdBackCompleted(IdScanResult result) {
        }

        public void onDynamicFormsCompleted(DynamicFormsResult result) {
        }

        public void onAddPhoneNumberCompleted(PhoneNumberResult result) {
        }

        public void onOtpVerified(OtpResult result) {
        }

        /** A flow's e-signature module signed the session's documents. */
        public void onAesCompleted(AESResult result) {
        }

        /** A flow's qualified e-signature module signed the session's documents. */
        public void onQesCompleted(QESResult result) {
        }

        /** A flow's video conference was ended by the interviewer. */
        public void onVideoConferenceCompleted(VideoConferenceResult result) {
        }

        /** A flow's face login recognized the customer. */
        public void onFaceAuthenticationCompleted(FaceAuthenticationResult result) {
        }

        /** A flow's video selfie recorded its steps and uploaded the recording. */
        public void onVideoSelfieCompleted(VideoSelfieResult result) {
        }

        @Override
        public void onError(Throwable error) {
        }

        @Override
        public void onUserCancelled() {
        }
    }

    /**
     * Hears the end of a verification: verified, or the error.
     */
    @Keep
    public interface VerifyListener extends BaseListener {
        void onVerified();
    }

    /**
     * Hears the flow that fetchFlow asked for, or the error.
     */
    @Keep
    public interface FetchFlowListener extends BaseListener {
        void onFlowFetched(Flow flow);
    }

    /**
     * Hears every flow configured on the server (fetchFlows), or the error.
     */
    @Keep
    public interface FetchFlowsListener extends BaseListener {
        void onFlowsFetched(List<Flow> flows);
    }

    /**
     * Hears the flow indexes of the session, or the error.
     */
    @Keep
    public interface FetchFlowIndexesListener extends BaseListener {
    }

    /**
     * The callback given to the delete-user call; it hears the error when the call fails.
     */
    @Keep
    public interface IncodeWelcomeMarker extends BaseListener {
    }

    @Keep
    public enum DeleteUserError {
        UNAUTHORIZED_TOKEN
    }

    /**
     * The TLS setup that the SDK's HTTP client is built with: the socket factory, its trust
     * manager and the allowed connection specs.
     */
    @Keep
    public static final class TlsConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;
        public final List<ConnectionSpec> connectionSpecs;

        public TlsConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager, List<ConnectionSpec> connectionSpecs) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            this.connectionSpecs = connectionSpecs;
        }
    }
}
