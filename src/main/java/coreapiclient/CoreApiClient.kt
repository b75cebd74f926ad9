package coreapiclient

import apiservices.ApiService
import apiservices.ConfigService
import clientoptions.ClientOptions
import interceptors.AuthState
import ioc.CoreIoC
import kotlinx.coroutines.CoroutineScope
import sessionsdata.SessionRepository
import tracking.EventTracker

/**
 * The core API client: its sessions, services, the main and IO scopes its work runs on, the app's
 * config, its event tracker, the session token and its options.
 */
class CoreApiClient(
    val container: CoreIoC,
    val sessionRepository: SessionRepository,
    val apiService: ApiService,
    val configService: ConfigService,
    val mainScope: CoroutineScope,
    val ioScope: CoroutineScope,
    val config: CoreIoC.Config,
    val tracker: EventTracker,
    val authState: AuthState,
    val options: ClientOptions,
)
