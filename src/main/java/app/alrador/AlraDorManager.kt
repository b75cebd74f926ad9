/*
 * Runs a periodic reality check for the signed-in user. It watches session and user changes,
 * fetches a status over HTTP, shows a session-summary modal at most once per newly elapsed
 * interval slice, and re-arms a BatchState timer for the next run. initialize builds a supervised
 * child scope and creates the timer. It then starts one unanchored run plus collectors on the
 * session-id and user-id flows, which feed onSessionChanged. That resolves the user ID and calls
 * runCheck, and every timer callback calls runCheck again. The count of slices already shown is
 * kept in shared preferences and cleared when the session ends.
 */
package app.alrador

import account.HintType
import analytics.event.LogLevel2 as LogLevel
import androidx.core.content.edit
import api.RealityCheckApi
import api.RealityCheckResponseParser
import api.RealityCheckStatus
import app.domain.ICoreConfig
import app.gaming.GarriRioPresenter
import app.support.AppHelpers
import ioc.CoreIoC
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import log.Logger2 as Logger
import network.RetrofitFactory
import retrofit2.Retrofit
import scheduling.TimerScheduler
import app.context.SessionCacheKeys as RGPrefs
import app.alrador.SessionCtx as SessionState
import app.alrador.SessionSnap as UserContext

class AlraDorManager (
    @JvmField internal val coreIoC: CoreIoC,
    @JvmField internal val presenter: GarriRioPresenter,
    private val parentScope: CoroutineScope,
    private val retrofitFactory: RetrofitFactory,
    private val prefs: RGPrefs,
    private val logger: Logger
) {
    
    companion object {
        private const val LOG_TAG =     "AlraDor"
        private const val PREFS_LOG_TAG = "RGPrefs"
        /**
         * Converts the status API's minute values into the seconds used for slice math and the
         * timer limit.
         */
        private const val SECONDS_PER_MINUTE = 60
        /**
         * Stands in for a null session ID when building the legacy preferences key, so sessionless
         * users still get a stable key.
         */
        private const val NO_SESSION =  "nosession"
    }
    
    
    // === Internal State ===
    @JvmField internal var scope: CoroutineScope? = null
    /**
     * Job of the first unanchored run started by initialize, cancelled before it is replaced.
     */
    private var timerJob: Job? = null
    /**
     * Created once per initialize from the new scope; runCheck sets its limit and callback and
     * hands it to TimerScheduler.
     */
    private var timer: BatchState? = null
    
    /**
     * Written from coroutines on both the IO and main dispatchers, hence volatile; it blocks a
     * second modal until the session ends or presenting fails.
     */
    @Volatile
    @JvmField internal var modalShown =    false
    
    @Volatile
    private var initialized =   false
    
    /**
     * Binds each new timer to the scope it was created with, so cancelling that scope also affects
     * the timer's work.
     */
    private val timerFactory: (CoroutineScope) -> BatchState = { BatchState(it) }
    private val ioDispatcher: CoroutineDispatcher =  Dispatchers.IO
    private val uiDispatcher: CoroutineDispatcher =  Dispatchers.Main.immediate
    
    /**
     * Remembers the last successful interval so a failed fetch can re-arm with the same slice
     * length; falls back to 1 minute when no fetch has yet succeeded.
     */
    private var lastIntervalMinutes: Int? = null // Only used for failure/retry logic

    
    /**
     * Holds the current session ID and resolved user ID; onSessionChanged writes them and runCheck
     * snapshots them.
     */
    internal val sessionState =  SessionState() // Consolidated state
    
    
    // Dependencies injected via DI
    private val sessionStore by lazy { coreIoC.getSessionStore() }
    private val userRepo by lazy { coreIoC.getUserRepository() }
    
    // ==============================
    // Timer Logic using BatchState
    // ==============================
    
    private fun onTimerTick() {
        // Does nothing if initialize has not yet created a scope.
        scope?.launch {
            runCheck(anchorSliceNow = true)
        }
    }

    
    private suspend fun fetchStatus(endUserId: String): RealityCheckStatus? {
        return try {
            // The API host of the app config's environment (a custom environment names its own).
            val environment = (ServiceLookup(this, 0).invoke() as ICoreConfig).firstBufferedValue()!!.environment
            // A new Retrofit client is built on every call, so an environment change in the config
            // takes effect on the next check.
            val api = Retrofit.Builder()
                .baseUrl("${AppHelpers.getUrlScheme(environment)}://${AppHelpers.getApiHost(environment)}/")
                .client(retrofitFactory.clientProvider())
                .addConverterFactory(retrofitFactory.converterProvider.converterFactory())
                .build()
                .create(RealityCheckApi::class.java)
            // A non-2xx response or empty body yields null, which runCheck treats the same as a
            // thrown error.
            val json = api.getStatus(endUserId)
                .takeIf { it.isSuccessful }
                ?.body()
                ?.string()
            if (json != null) {
                RealityCheckResponseParser.parse(json)
            } else null
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled scope stops the coroutine instead of being
            // logged as a failed request.
            if (e is CancellationException) throw e
            logger.log(LOG_TAG, "Reality Check status request failed: ${e.message ?: e.toString()}", false, LogLevel.DEBUG)
            null
        }
    }
    
    // ==============================
    // Lifecycle, State, and Initialization
    // ==============================
    
    private suspend fun onSessionChanged(newSessionId: String?) {
        
        // Session events that arrive before initialize are ignored.
        if (!initialized) return
        
        if (newSessionId == null) { // Session ended
            // Cancelling the pending job stops a timer callback from firing for the ended session.
            timer?.let { it.pendingJob?.cancel(); it.pendingJob = null; it.sentCount = 0 }
            modalShown = false
            val userId = sessionState.userId
            
            // Clean up old session-keyed entries
            if (userId != null) {
                // Keys may have been written with either the SHA-256 hex or the short hash of the
                // user ID, so both prefixes are matched below.
                val userHash = RGPrefs.sha256Hex(userId) ?: RGPrefs.shortHash(userId)
                val oldPrefix = "rc:last:u${userHash}:"
                val oldPrefixLegacy = "rc:last:u${RGPrefs.shortHash(userId)}:"
                
                // Matches by substring over every stored key, removing all interval and session
                // variants for this user in one edit.
                val keysToRemove = prefs.prefs.all.keys.filter {
                    it.contains(oldPrefix) || it.contains(oldPrefixLegacy)
                }
                
                prefs.prefs.edit {
                    keysToRemove.forEach { key -> remove(key) }
                }
            }
            
            // Reset session and user IDs
            sessionState.sessionId = null
            sessionState.userId = null
            return
        }
        
        // A new session invalidates the cached user, which is then resolved again below.
        if (newSessionId != sessionState.sessionId) { // Update session ID
            sessionState.sessionId = newSessionId
            sessionState.userId = null // Force re-derivation of user ID
        }
        
        // Try to get userId if not already available
        if (sessionState.userId == null) {
            val appConfig = sessionStore.getSession()?.appConfig
            // Suspends until the repository answers; a null result leaves userId unset and the
            // check is skipped.
            sessionState.userId = userRepo.prove(HintType.MOBILE, appConfig).await()?.userId
        }
        
        if (sessionState.userId == null) { // Cannot proceed without the user ID
            logger.log(LOG_TAG, "Reality Check: could not resolve user for session: $newSessionId", false, LogLevel.DEBUG)
            return
        }
        
        // Anchored, so a session change may show the modal if a new slice has elapsed.
        runCheck( anchorSliceNow = true)
    }

    /**
     * Idempotent while the scope exists. A first call sets up everything, and later calls just run
     * an anchored check.
     */
    fun initialize() {
        val currentScope = scope
        if (currentScope == null) {
            if (initialized) {
                logger.log(LOG_TAG, "Reality Check already running; ignoring initialize", false, LogLevel.DEBUG)
                return
            }

            initialized = true

            val parentContext = parentScope.coroutineContext

            // Cancel the previous scope before replacing it.
            scope?.cancel()

            // Give the new scope its own Job that is a child of the parent Job.
            val newScopeContext = parentContext.minusKey(Job)
            val parentJob = parentContext[Job]
            // SupervisorJob keeps one failing child from cancelling its siblings, while parenting
            // it to the parent Job still lets the parent's cancellation stop everything.
            val newScope = CoroutineScope(newScopeContext.plus(SupervisorJob(parentJob)).plus(ioDispatcher))
            scope = newScope

            timer = timerFactory(newScope)

            scope?.let {
                timerJob?.cancel()
                // The first run is not anchored, so at startup it can only schedule, never show
                // the modal.
                timerJob = it.launch(context = uiDispatcher) { runCheck(anchorSliceNow = false) }
            }

            scope?.launch {
                sessionStore.sessionIdFlow.collect { sessionId -> onSessionChanged(sessionId) }
            }
            scope?.launch {
                // Any user-ID change re-runs the session logic with the current session ID.
                userRepo.userIdFlow.collect { onSessionChanged(sessionState.sessionId) }
            }

            logger.log(LOG_TAG, "Reality Check Initialized", false, LogLevel.DEBUG)
            return
        }

        currentScope.launch {
            runCheck(anchorSliceNow = true)
        }
    }
    
    
    // ========================
    // Core Reality Check Logic
    // ========================

    // Runs a check now (ReloadTask, RetryTask, SessionRefreshTask): with reset the slice is
    // anchored now and the modal may show; without it the run only schedules the next one.
    internal suspend fun invoke(reset: Boolean) = runCheck(anchorSliceNow = reset)
    
    // Fetches the current status, shows the modal once per newly elapsed slice,
    // and schedules the next run.
    private suspend fun runCheck( anchorSliceNow: Boolean) {
        
        // Snapshot taken before the suspending fetch, so the check at the end can detect a session
        // or user switch during the request.
        val userContext = sessionState.userId?.let { UserContext(it, sessionState.sessionId) } ?: run {
            logger.log(LOG_TAG, "Reality Check skipped: user unknown", false, LogLevel.DEBUG)
            return
        }
        
        // API Request & Parsing
        val status =
            fetchStatus(userContext.userId) ?: run {
                logger.log(LOG_TAG, "Reality Check API call failed for user: ${userContext.userId}", false, LogLevel.DEBUG)
                timer?.apply {
                    // Re-arm the timer with the last known interval so checks don't stall
                    val intervalMinutes = lastIntervalMinutes ?: 1
                    // With no interval ever received, this arms a 60-second limit and schedules
                    // with zero delay.
                    limit = intervalMinutes * SECONDS_PER_MINUTE
                    setCallback { runCheck(anchorSliceNow = true) }
                    TimerScheduler.schedule(this, 0)
                }
                return
            }
        
        lastIntervalMinutes = status.intervalMinutes
        
        timer?.apply {
            val intervalMinutes = status.intervalMinutes
            val sliceSeconds = intervalMinutes * SECONDS_PER_MINUTE
            
            // --- SLICE MATH: Calculates 'quotient' (whole slices) and 'remainder' (seconds into partial slice)
            val (quotient, remainder) = status.remainingMinutes
                .coerceAtLeast(0)
                .let { rem -> sliceSeconds.takeIf {it > 0}
                    ?.let { s -> (rem * SECONDS_PER_MINUTE / s) to (rem * SECONDS_PER_MINUTE % s)}
                    ?: Pair(0, 0)
                }
            
            // shownCount: Number of expired full slices (quotient) upon which modal has already been shown.
            // Used to avoid duplicates.
            val userId = userContext.userId
            val sessionId = userContext.sessionId
            var shownCount: Int
            // Guards the divisions above; a non-positive interval yields quotient 0 and shownCount
            // -1, so isNewSlice is false.
            if (intervalMinutes <= 0) {
                prefs.logger.log(PREFS_LOG_TAG, "getLastShownInterval called with invalid intervalMinutes=$intervalMinutes", false, LogLevel.DEBUG)
                shownCount = -1
            } else {
                val key = RGPrefs.buildKey(intervalMinutes, userId, sessionId)
                shownCount = prefs.prefs.getInt(key, -1)
                if (shownCount == -1) {
                    // Migrate a value stored under the legacy key format
                    val legacyKey = "rc:last:u${RGPrefs.shortHash(userId)}:s${RGPrefs.shortHash(sessionId ?: NO_SESSION)}:m$intervalMinutes"
                    shownCount = prefs.prefs.getInt(legacyKey, -1)
                    if (shownCount != -1) {
                        val migratedCount = shownCount
                        prefs.prefs.edit {
                            remove(legacyKey)
                            putInt(key, migratedCount)
                        }
                    } else {
                        shownCount = -1
                    }
                }
            }

            if (sessionState.userId == userContext.userId && sessionState.sessionId == userContext.sessionId) {
                // Example: interval 30 gives sliceSeconds 1800 and remaining 75 gives 4500 s. That
                // makes quotient 2 and remainder 900. With no stored count, 2 > 0 marks a new
                // slice; once 2 is stored, the next run with quotient 2 does not.
                val isNewSlice = quotient > (if (shownCount < 0) 0 else shownCount)
                // Requires an anchored run, no modal already up this session, and a slice count
                // above the stored one.
                val showModal = anchorSliceNow && !modalShown && isNewSlice
                
                if (showModal) {
                    if (intervalMinutes <= 0) {
                        prefs.logger.log(PREFS_LOG_TAG, "Ignored setLastShownInterval with intervalMinutes=$intervalMinutes", false, LogLevel.DEBUG)
                    } else {
                        val key = RGPrefs.buildKey(intervalMinutes, userId, sessionId)
                        prefs.prefs.edit {
                            putInt(key, quotient)
                        }
                    }
                    // Set before the presenter call and cleared again if presenting throws, so a
                    // later run can try again.
                    modalShown = true
                    
                    try {
                        presenter.showSessionSummary(
                            status.sessionCount,
                            status.sessionDuration,
                            onEditAlerts = ServiceLookup(this@AlraDorManager, 2),
                            onDismiss = ServiceLookup(this@AlraDorManager, 3)
                        )
                        logger.log(LOG_TAG, "Reality Check Modal Viewed", true, LogLevel.INFO
                        )
                    }catch (e: Throwable) {
                        modalShown=false
                        logger.log(LOG_TAG, "Failed to present Reality Check Modal: ${e.message ?: e.toString()}", false, LogLevel.DEBUG)
                    }
                }
                // After a modal the timer restarts at once; otherwise the delay is the remainder
                // seconds into the partial slice.
                val delayToNext = if (showModal) 0 else remainder

                // Schedule next run
                limit = sliceSeconds
                setCallback { runCheck(anchorSliceNow = true) }
                TimerScheduler.schedule(this, delayToNext)
            } else {
                // Session or user changed while fetching: only reschedule
                limit = sliceSeconds
                setCallback { runCheck(anchorSliceNow = true) }
                // Nothing is shown for a stale snapshot; the slice timing from this response still
                // drives the next run.
                TimerScheduler.schedule(this, remainder)
            }
        }
    }
}
