/*
 * Opens the next onboarding module, or finishes the current section when there is none. With a
 * null module it waits for every video stream to close, then on the main thread stops motion
 * tracking, hides the transition loader and reports either a completed section or overall success.
 * With a module it first sends an opened event, then hands the module to the IncodeWelcome opener
 * matching its runtime type.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.IncodeWelcome.OnboardingListener
import com.telrofen.welcome_sdk.commons.utils.RxUtils
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.Otp
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.QES
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdValidation
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.VideoConference
import com.telrofen.welcome_sdk.modules.VideoSelfie
import kotlin.Unit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

internal class ModuleOpener(
    private val module: BaseModule?,
    private val welcome: IncodeWelcome,
    private val listener: OnboardingListener,
    private val sectionName: String?
) : Function0<Unit> {
    override fun invoke() = openModule()

    fun openModule() {
        if (module == null) {
            // Wait for all video streams to close, then finish the section
            welcome.videoStreamingManager.awaitAllStreamsSuccessfullyClosed()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { finishSection(welcome, sectionName, listener) }
                .subscribe(RxUtils.forListener(listener), RxUtils.defaultHandler)
        } else {
            // The opened event is sent before any screen opens, for every non-null module.
            welcome.sendModuleOpenedEvent(module)
            // A module with a screen runs on it; its result ends the onboarding or moves on.
            if (module is SelfieScan) welcome.openSelfieScan(module)
            // Each check is a separate if, not else-if, so the module reaches every opener whose
            // type it matches; a module of none of these types gets only the opened event.
            if (module is CombinedConsent) welcome.openCombinedConsent(module)
            if (module is ProcessId) welcome.openProcessId(module)
            if (module is DynamicForms) welcome.openDynamicForms(module)
            if (module is Phone) welcome.openPhoneNumber(module)
            if (module is Otp) welcome.openOtp(module)
            if (module is IdScan) welcome.openIdScan(module)
            if (module is AES) welcome.openAes(module)
            if (module is QES) welcome.openQes(module)
            if (module is VideoConference) welcome.openVideoConference(module)
            if (module is FaceAuthentication) welcome.openFaceAuthentication(module)
            if (module is VideoSelfie) welcome.openVideoSelfie(module)
            if (module is IdValidation) welcome.openIdValidation(module)
        }
    }

    companion object {
        private fun finishOnboardingSection(
            welcome: IncodeWelcome,
            sectionName: String?,
            listener: OnboardingListener
        ) {
            // When movementDetector is null, stopping motion tracking is skipped; hiding the
            // loader and notifying the listener still run.
            welcome.movementDetector?.stopMotionDataTracking()
            welcome.hideTransitionLoader()
            // A null sectionName marks the end of the whole onboarding rather than of one section.
            if (sectionName != null) {
                listener.onOnboardingSectionCompleted(sectionName)
            } else {
                listener.onSuccess()
            }
        }

        /**
         * Public entry to the private finisher, used by the stream-close path in openModule; it
         * adds nothing of its own.
         */
        fun finishSection(
            welcome: IncodeWelcome,
            sectionName: String?,
            listener: OnboardingListener
        ) {
            finishOnboardingSection(welcome, sectionName, listener)
        }
    }
}
