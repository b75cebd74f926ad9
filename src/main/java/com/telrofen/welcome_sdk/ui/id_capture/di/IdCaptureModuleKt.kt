/*
 * Koin definitions that wire the ID capture screen: two view models, the repository, timeout
 * handler, analytics, document analyzer, cameras and frame logger. The view models take per-screen
 * values as creation parameters and pull the rest from the container. Every non-view-model
 * definition is a factory, so each resolution builds a new object unless a caller reuses the one
 * it resolved. IdCaptureViewModel resolves one IdScan and one repository and hands both to its
 * timeout handler, so the two share them.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.camera.analysis.document.ImageWrapper
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.di.CoroutineScopeQualifiers
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
// import com.telrofen.welcome_sdk.ui.id_capture.DigitalIdRepository
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Returns a new Module on each call, so registering it twice would define everything twice.
 */
fun idCaptureModule(): Module = module {
    // The digital ID's repository waits on DigitalIdRepository, which reads the code's hidden
    // strings (not decoded here): its definition and the document selection's argument of it stay
    // as comments until it comes in.
    // onEvent, idScan and delayedOnboardingHandler must be passed at view model creation, and the
    // rest come from the container.
    viewModel<InitIdCaptureViewModel> { parameters ->
        InitIdCaptureViewModel(
            scanConfigProvider = get(),
            idCaptureAnalytics = get(),
            incodeWelcomeRepository = get(),
            // digitalIdRepository = get(),
            welcome = get(),
            onEvent = parameters.get(),
            idScan = parameters.get(),
            delayedOnboardingHandler = parameters.get()
        )
    }

    // The caller must pass parametersOf with an IdScan, validation helper, camera, id type,
    // onboarding handler and audio permission handler, since these are read from the parameters.
    viewModel<IdCaptureViewModel> { parameters ->
        val idScan = parameters.get<IdScan>()
        // Resolved once and kept, because IdCaptureRepository is a factory: a second get would
        // build a different repository than the one the timeout handler receives below.
        val repository = get<IdCaptureRepository> { parametersOf(idScan) }
        IdCaptureViewModel(
            repository = repository,
            validationHelper = parameters.get(),
            incodeCamera = parameters.get(),
            idType = parameters.get(),
            idScan = idScan,
            delayedOnboardingHandler = parameters.get(),
            audioPermissionHandler = parameters.get(),
            idCaptureAnalytics = get(),
            scanSettings = get(),
            idCaptureFrameLogger = get(),
            accessibilityHelper = get(),
            timeoutHandler = get { parametersOf(idScan, repository) },
            barcodeScanners = get()
        )
    }

    // Both idScan and repository come from the creation parameters, so resolving this without
    // parametersOf(idScan, repository) fails.
    factory<IdAutoCaptureTimeoutHandler> { parameters ->
        IdAutoCaptureTimeoutHandler(
            idScan = parameters.get(),
            idCaptureAnalytics = get(),
            repository = parameters.get()
        )
    }

    // it.get() reads the IdScan from the parameters, so this must always be resolved with
    // parametersOf.
    factory<IdCaptureRepository> {
        IdCaptureRepository(
            idScan = it.get(),
            incodeWelcome = get(),
            accessibilityHelper = get(),
            // Only an SDK screen's activity holds one: none in the headless scan.
            activityActionsHandler = getOrNull(),
            delayedOnboardingRepository = get(),
            welcomeRepository = get(),
            configProvider = get(),
            contextProvider = get(),
            coroutineScope = get(CoroutineScopeQualifiers.scopeQualifier()),
        )
    }

    /*
    // Unlike IdCaptureRepository, the IdScan here is resolved from the container.
    factory<DigitalIdRepository> {
        DigitalIdRepository(
            idScan = get(),
            incodeWelcome = get(),
            delayedOnboardingHandler = get(),
            delayedOnboardingRepository = get(),
            welcomeRepository = get(),
            configProvider = get(),
            coroutineScope = get(CoroutineScopeQualifiers.scopeQualifier()),
        )
    }
    */

    factory<IdCaptureAnalytics> {
        // Takes no creation parameters; both arguments are resolved from the container.
        IdCaptureAnalytics(
            repository = get(),
            onEvent = get()
        )
    }

    // Hands back the kit already held by the IncodeWelcome instance's repository component instead
    // of building one, and rereads it on each resolution.
    factory<IdCaptureKitAndroid> {
        IncodeWelcome.getInstance().getIncodeWelcomeRepositoryComponent().idCaptureKitAndroid
    }

    // Declared nullable because initOrNull may produce null; the caller supplies the
    // DocumentAnalyzer.Config as a parameter.
    factory<DocumentAnalyzer?> { parameters ->
        DocumentAnalyzer.initOrNull(
            incodeDocumentCaptureKitAndroid = get(),
            config = parameters.get<DocumentAnalyzer.Config>()
        )
    }

    // Unqualified camera; the analyzer comes from the caller's parameters.
    factory<IncodeCamera<ImageWrapper>> { parameters ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get(),
            lifecycleOwner = get(),
            documentAnalyzer = parameters.get()
        )
    }

    // Same construction as the unqualified camera, registered under QUALIFIER_DOCUMENT_ANALYSIS so
    // callers can ask for it by that name.
    factory<IncodeCamera<ImageWrapper>>(IncodeCameraProvider.QUALIFIER_DOCUMENT_ANALYSIS) { parameters ->
        IncodeCameraProvider.generateIncodeCameraForDocumentCapture(
            context = get(),
            lifecycleOwner = get(),
            documentAnalyzer = parameters.get()
        )
    }

    // IdScan and the analyzer config are taken straight from the container here, so both must be
    // resolvable there without parameters.
    factory<IdCaptureFrameLogger> {
        IdCaptureFrameLogger(
            incodeWelcomeRepository = get(),
            idScan = get(),
            documentAnalyzerConfig = get(),
            idCaptureKitAndroid = get(),
        )
    }
}
