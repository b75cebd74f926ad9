package app.session2

import app.block.BlockRequest
import com.evreren.mobile_sdk.EvreRenDelegate
import java.net.URL
import java.util.Timer
import kotlinx.coroutines.sync.Mutex
import network.NetworkKind

/**
 * Stand-in for the bot-protection SDK's session, one per protected app id (the vendor's SDK is not
 * served by any registry), with the members that the app's copies of the SDK's tasks use. Sessions
 * are made by the SDK's start; the stand-in's EvreRen.start makes none, so no instance exists and
 * the work a session does with the vendor's server is left to the SDK (abstract here).
 */
abstract class Session(val info: SessionInfo) {
    /** Held while the timer or the session map is changed (timerStarter, timerResetter, sessionMapUpdater). */
    val mutex: Mutex = Mutex()

    /** The session's flush timer; at most one at a time (timerStarter). */
    var timer: Timer? = null

    /** The app's listener for this session's headers and challenges. */
    var delegate: EvreRenDelegate? = null

    /** The session's data that its device fingerprint is built from (DeviceInfoBuilder.build). */
    abstract val deviceData: Any?

    /** The session's own data, encoded with the device fingerprint into the web cookie. */
    val session: SessionInfo get() = info

    /** Whether this session protects requests to the URL of that kind. */
    abstract fun matches(url: URL, networkKind: NetworkKind): Boolean

    /** Drops what the session has collected. */
    abstract fun reset()

    /** Sends what the session has collected to the vendor's server. */
    abstract suspend fun flush()

    /** Runs the session's onboarding with the vendor's server once its timer is cleared. */
    abstract suspend fun OnboardUserWithUIUseCase()

    /** Opens the URL inside the session (a native request that the session takes over). */
    abstract fun openUrl(url: String)

    /** Whether the session took over the request for the URL (app.tortelio's urlHandlerCheck). */
    abstract fun handle(request: BlockRequest, url: String): Boolean
}
