/*
 * Handles onboarding flow callbacks by tearing down welcome session state before passing each one
 * to the base config. Errors and user cancellations first send capture metadata through the
 * repository on a background scheduler, unless capture-only mode is on or metadata was already
 * sent this session. Success or failure of that request then leads to handleError or
 * cleanupSession through the small handler classes. Those two, section completion and success all
 * clear the shared disposable groups. The unsafe-environment flag is set only for a device
 * environment error and is reset on success or cleanup.
 */
package com.telrofen.welcome_sdk

import annotations.Preserved
import com.telrofen.welcome_sdk.commons.exceptions.DeviceEnvironmentException
import com.telrofen.welcome_sdk.commons.extensions.addDisposable
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.buildErrorEventParams
import com.telrofen.welcome_sdk.commons.utils.clearAll
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.results.InterviewEventResult
import disposables.DisposableGroup
import mainscheduler.MainThreadSchedulers
import observers.CallbackObserver
import schedulers.SchedulerHolder

class OnboardingFlowListener(
    outerListener: IncodeWelcome.OnboardingListener,
    private val disposables: Array<DisposableGroup?>,
    private val welcome: IncodeWelcome,
    isOnboarding: Boolean,
) : InternalConfig(outerListener, isOnboarding) {
    @Preserved
    override fun onEvent(event: Event, params: HashMap<String?, Any?>?) {
        // Only ERROR and USER_CANCELLED clear the event disposables, and they do so before the
        // base class sees the event; every other event passes straight through.
        if (event === Event.ERROR || event === Event.USER_CANCELLED) {
            welcome.compositeDisposableEvents.clear()
        }
        super.onEvent(event, params)
    }

    override fun onEvent(eventResult: InterviewEventResult) {
        super.onEvent(eventResult)
        // Here the base class runs first and clearing follows, matched on the event's string value
        // rather than the enum.
        if (eventResult.eventName == Event.ERROR.value
            || eventResult.eventName == Event.USER_CANCELLED.value
        ) {
            welcome.compositeDisposableEvents.clear()
        }
    }

    /**
     * Ends a section without touching the unsafe-environment flag or stored onboarding state,
     * unlike cleanupSession.
     */
    override fun onOnboardingSectionCompleted(sectionName: String) {
        welcome.nonUiHandler?.cleanup()
        welcome.hideTransitionLoader()
        clearAll(*disposables)
        super.onOnboardingSectionCompleted(sectionName)
    }

    override fun onError(error: Throwable) {
        // Either condition skips the metadata request, so the error is reported synchronously on
        // the calling thread.
        if (welcome.isCaptureOnlyMode || welcome.captureMetadataSentForThisSession) {
            handleError(error)
            return
        }

        // The capture metadata is sent first; the error is reported once the request finishes.
        val onboardingDisposable = welcome.onboardingCompositeDisposable
        val request = welcome.incodeWelcomeRepository.assetInfo(welcome.generateSimpleCaptureMetadata())
            .subscribeOn(SchedulerHolder.background)
            .observeOn(MainThreadSchedulers.getMainThread())
        // Both outcomes call handleError with the original error, so a failed metadata request
        // still reports the onboarding error.
        val observer = CallbackObserver(
            0,
            SuccessEventHandler(this, error),
            ErrorEventHandler(this, error)
        )
        request.subscribe(observer)
        onboardingDisposable.addDisposable(observer)
    }

    override fun onUserCancelled() {
        // The cancel event is sent before the metadata check, so it goes out even when cleanup
        // waits for the request.
        sendUserCancelledEvent()
        if (welcome.isCaptureOnlyMode || welcome.captureMetadataSentForThisSession) {
            cleanupSession()
            return
        }

        // The capture metadata is sent first; the session is cleaned up once the request finishes.
        val onboardingDisposable = welcome.onboardingCompositeDisposable
        val request = welcome.incodeWelcomeRepository.assetInfo(welcome.generateSimpleCaptureMetadata())
            .subscribeOn(SchedulerHolder.background)
            .observeOn(MainThreadSchedulers.getMainThread())
        // Success and failure alike end in cleanupSession, so cancellation completes whatever the
        // request's result.
        val observer = CallbackObserver(
            0,
            SuccessHandler(this),
            FailureHandler(this)
        )
        request.subscribe(observer)
        onboardingDisposable.addDisposable(observer)
    }

    override fun onSuccess() {
        clearAll(*disposables)
        // A successful run resets any earlier unsafe-environment detection.
        welcome.unsafeEnvironmentDetected.set(false)
        super.onSuccess()
    }

    /**
     * The base cancellation handling runs last, only after the loader, disposables, activity
     * tracking and stored state are cleared.
     */
    internal fun cleanupSession() {
        welcome.nonUiHandler?.cleanup()
        welcome.hideTransitionLoader()
        clearAll(*disposables)
        welcome.unsafeEnvironmentDetected.set(false)
        welcome.stopActivityStackTracking()
        welcome.clearStoredOnboardingState()
        super.onUserCancelled()
    }

    internal fun handleError(error: Throwable) {
        welcome.nonUiHandler?.cleanup()
        // Setting the flag before disposables are cleared keeps the detection visible until
        // onSuccess or cleanupSession resets it.
        if (error is DeviceEnvironmentException) welcome.unsafeEnvironmentDetected.set(true)
        welcome.hideTransitionLoader()
        clearAll(*disposables)
        welcome.stopActivityStackTracking()
        val params = buildErrorEventParams(error)
        // The error event carries no module, unlike the cancel event, which passes the current
        // module.
        EventUtils.sendEvent(welcome.incodeWelcomeRepository, Event.ERROR, null, params)
        welcome.clearStoredOnboardingState()
        super.onError(error)
    }

    private fun sendUserCancelledEvent() {
        val params = HashMap<String, Any>()
        // When no screen is set, the cancel event is sent with an empty parameter map.
        if (welcome.incodeWelcomeRepository.currentScreenName != null) {
            params[EventValues.SCREEN_NAME.value] = welcome.incodeWelcomeRepository.currentScreenName.name
        }
        EventUtils.sendEvent(
            welcome.incodeWelcomeRepository,
            Event.USER_CANCELLED,
            welcome.incodeWelcomeRepository.currentModule,
            params
        )
    }
}
