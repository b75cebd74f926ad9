/*
 * Replays onboardings that were captured locally so they can be sent to the server later. For each
 * stored item it loads the item's session and flow config and sets up an onboarding session
 * through welcome. It then walks the flow's modules in position order, builds a SyncSource for
 * each module according to its type, and syncs it. Finally it finishes the onboarding on the
 * server and removes the local item. Items run strictly one after another, and the run ends by
 * calling the handler's onSyncCompleted and emitting how many items were synced and how many
 * remain.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.components.OnboardingComponents
import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingItem
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingStep
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionResult
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SyncSource
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent.CombinedConsentSigner
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document.DelayedOnboardingDocumentUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity.DelayedOnboardingProcessor
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.DelayedOnboardingFaceMatch
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid.ProcessIdProcessor
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.f.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.f.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.DelayedOnboardingSelfieUploader
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.repository.DelayedOnboardingRepository
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * Keeps no state of its own beyond the repositories it reads from welcome when it is built;
 * callbacks receives each created session's interview id and the end-of-sync signal.
 */
class DelayedOnboardingManager(
    private val welcome: IncodeWelcome,
    private val callbacks: DelayedOnboardingHandler
) {
    /**
     * Supplies the local per-step repositories that checkCompletable and the two extension helpers
     * read from.
     */
    private val components: OnboardingComponents = welcome.delayedOnboardingRepositoryComponent
    /**
     * Store of pending items, their configs and flow modules; finished items are removed from it,
     * so its size is what the sync counts are based on.
     */
    private val localRepository: DelayedOnboardingRepository = components.delayedOnboardingRepository()
    /**
     * Server-side repository, handed to every SyncSource and used to finish each onboarding.
     */
    private val repository = welcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * Called before a sync to get the items and again afterwards to count what is still stored.
     */
    fun loadOnboardingList(): Single<List<DelayedOnboardingItem>> = localRepository.getAll()

    /**
     * Syncs every stored onboarding one after another and emits
     * (number of synced items, number of items still stored).
     */
    fun toFinishCompletable(localList: List<DelayedOnboardingItem>): Single<Pair<Int, Int>> =
        Single.fromCallable { localList }
            .flatMap { list ->
                val size = list.size
                // concatMapCompletable subscribes to one item's chain only after the previous one
                // completes, so sessions never overlap. If the third of three items fails after
                // two were finished, the store holds 1, 3 > 1, and the error is swallowed. If the
                // first item fails, 3 > 3 is false, so the error propagates and onSyncCompleted is
                // never called. The predicate blocks on blockingGet while it counts.
                Observable.fromIterable(list)
                    .concatMapCompletable { item ->
                        getSessionWithFlow(item)
                            .flatMap { pair -> createSession(pair).toMaybe().subscribeOn(Schedulers.io()) }
                            .flatMapCompletable { session ->
                                getFlowModules(session.id)
                                    .flatMapCompletable { modules ->
                                        Observable.fromIterable(modules.sortedBy { it.position })
                                            .concatMapCompletable { module ->
                                                checkCompletable(module)
                                                    .flatMapCompletable { syncSource -> syncWithErrorHandling(syncSource) }
                                            }
                                    }
                            }
                            .andThen(Completable.defer { finishOnboarding(item) })
                    }
                    .onErrorComplete { error ->
                        Timber.e(error, "Error occurred while syncing.")
                        // The error is swallowed only if at least one item got synced before it
                        size > loadOnboardingList().blockingGet().size
                    }
                    .andThen(callbacks.onSyncCompleted())
                    .andThen(countNewSessions(size))
            }

    /**
     * Derives both numbers from the store's current size. For example, with beforeSize 5 and 2
     * items left, it emits (3, 2).
     */
    private fun countNewSessions(beforeSize: Int): Single<Pair<Int, Int>> =
        loadOnboardingList().map { list -> (beforeSize - list.size) to list.size }

    /**
     * Resolves the flow and session configs that the item refers to by id; createSession reads the
     * flow side as first and the session side as second.
     */
    private fun getSessionWithFlow(item: DelayedOnboardingItem) =
        localRepository.getSessionWithFlow(item.sessionConfigId, item.flowConfigId)

    /**
     * Modules are looked up by the session id that createSession emits.
     */
    private fun getFlowModules(id: Long) = localRepository.getFlowModules(id)

    // The local item is removed once the server has finished the onboarding
    private fun finishOnboarding(item: DelayedOnboardingItem): Completable =
        repository.finishOnboarding().firstOrError()
            .flatMapCompletable { localRepository.remove(item) }

    /**
     * Turns the listener-based session setup into a Single, so the next module sync only starts
     * once a session exists; the caller moves the subscription to the io scheduler.
     */
    private fun createSession(
        pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>
    ): Single<SessionResult> =
        Single.create<SessionResult> { emitter ->
            Timber.d("Setting up onboarding session")
            // Captured here so the same stored config can be passed to saveSession once the
            // session exists.
            val sessionConfig = pair.second.sessionConfig
            welcome.internalSetupOnboardingSession(
                toSessionConfig(sessionConfig),
                object : OnboardingSessionListener {
                    override fun onError(e: Throwable) {
                        Timber.e(e, "An error occurred while creation on boarding session")
                        emitter.onError(e)
                    }

                    // The token and region are not used; success depends only on the callback
                    // being invoked.
                    override fun onOnboardingSessionCreated(token: String?, interviewId: String?, region: String?) {
                        Timber.d("Onboarding session created")
                        // The interview id is saved only when the server returns one; success is
                        // emitted in both cases.
                        if (interviewId != null) {
                            callbacks.saveSession(interviewId, sessionConfig)
                        }
                        // Emits the locally stored session from the flow pair, not data from the
                        // server; its id selects the flow modules.
                        emitter.onSuccess(pair.first.session)
                    }

                    // A cancel cannot come from a user during a background sync, so it is turned
                    // into an error that fails this item.
                    override fun onUserCancelled() {
                        emitter.onError(IllegalStateException("onUserCancelled probably called by mistake."))
                    }
                }
            )
        }

    /**
     * Copies seven fields from the stored entity into the builder, so the server session is
     * created with the settings captured at onboarding time.
     */
    private fun toSessionConfig(entity: SessionConfigEntity): SessionConfig {
        val builder = SessionConfig.Builder()
        builder.setInterviewId(entity.interviewId)
        builder.setConfigurationId(entity.configurationId)
        builder.setValidationModuleList(entity.validationModuleList)
        builder.setQueueName(entity.queueName)
        builder.setExternalId(entity.externalId)
        builder.setExternalCustomerId(entity.externalCustomerId)
        builder.setExternalToken(entity.externalToken)
        return builder.build()
    }

    // Bad requests and missing files can't succeed on retry, so they are skipped
    private fun syncWithErrorHandling(syncSource: SyncSource<*>): Completable =
        syncSource.sync().onErrorComplete { error -> error.isBadRequestError() || error is MissingFileException }

    /**
     * Looks up the module's entity by entityId in the repository for its step type and wraps it in
     * the matching SyncSource. It returns empty when the entity is missing or the type is unknown,
     * and the caller then skips the module without failing the item.
     */
    private fun checkCompletable(module: FlowModulesEntity): Maybe<SyncSource<*>> {
        val components = components
        return when (module.type) {
            OnboardingStep.ID_SCAN.type -> components.idScanRepository().getById(module.entityId)
                .flatMap { idScan ->
                    Maybe.just(DelayedOnboardingProcessor(repository, components.idScanRepository(), idScan))
                }
            // A stored process id alone is not enough; the helper also checks the id scan found
            // under the same entityId.
            OnboardingStep.PROCESS_ID.type -> components.processIdRepository().getById(module.entityId)
                .flatMap { processId -> components.createCompletableForPid(module, processId) }
            OnboardingStep.DOCUMENT_SCAN.type -> components.documentScanRepository().getById(module.entityId)
                .flatMap { documentScan ->
                    Maybe.just(
                        DelayedOnboardingDocumentUploader(repository, components.documentScanRepository(), documentScan)
                    )
                }
            OnboardingStep.SELFIE_SCAN.type -> components.selfieScanRepository().getById(module.entityId)
                .flatMap { selfie ->
                    Maybe.just(DelayedOnboardingSelfieUploader(repository, components.selfieScanRepository(), selfie))
                }
            // The selfie is read with the face match module's own entityId, and both records must
            // exist for the module to sync.
            OnboardingStep.FACE_MATCH.type -> components.faceMatchRepository().getById(module.entityId)
                .flatMap { faceMatch ->
                    components.selfieScanRepository().getById(module.entityId)
                        .flatMap { selfie -> components.createCompletableForFaceMatch(selfie, faceMatch) }
                }
            // Consent uses the same pattern as the scan steps: the entity is found by id and then
            // wrapped with its own repository.
            OnboardingStep.COMBINED_CONSENT.type -> components.combinedConsentRepository().getById(module.entityId)
                .flatMap { consent ->
                    Maybe.just(CombinedConsentSigner(repository, components.combinedConsentRepository(), consent))
                }
            else -> Maybe.empty()
        }
    }

    // Face match is only synced for a completed selfie
    private fun OnboardingComponents.createCompletableForFaceMatch(
        selfie: SelfieScanEntity,
        faceMatch: FaceMatchEntity
    ): Maybe<SyncSource<*>> =
        if (selfie.isCompleted) {
            // Built with this receiver's faceMatchRepository, so the uploader writes back to the
            // same store it was read from.
            Maybe.just(DelayedOnboardingFaceMatch(repository, faceMatchRepository(), faceMatch))
        } else {
            // An empty Maybe lets the module pass without a sync while the rest of the flow goes
            // on.
            Maybe.empty()
        }

    // Process id is only synced for a completed id scan of the same module
    private fun OnboardingComponents.createCompletableForPid(
        module: FlowModulesEntity,
        processId: ProcessIdEntity
    ): Maybe<SyncSource<*>> =
        idScanRepository().getById(module.entityId)
            .flatMap { idScan ->
                if (idScan.isCompleted) {
                    // Only reached when the related id scan has completed.
                    Maybe.just(ProcessIdProcessor(repository, processIdRepository(), processId))
                } else {
                    // An incomplete id scan leaves the process id unsynced, with no error raised.
                    Maybe.empty()
                }
            }
}
