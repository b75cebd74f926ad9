/*
 * Prepares device profiling with the TMX library and sends at most one profile per session id. The
 * constructor configures the instance from TMXProfiling.getInstance() with an org id and server
 * from string resources and two connection retries. Callers set sessionId before calling
 * sendProfile, which uses up the id and clears profilingInProgress.
 */
package zalnorex

import android.content.Context
import android.location.Location
import events.PluginDescriptor as ProfilingCallback
import com.lexisnexisrisk.threatmetrix.TMXConfig
import com.lexisnexisrisk.threatmetrix.TMXProfiling
import com.lexisnexisrisk.threatmetrix.TMXProfilingOptions
import com.lexisnexisrisk.threatmetrix.tmxprofilingconnections.TMXProfilingConnections
import wrappers.LocationServicesWrapper
import wrappers.LogWrapper
import wrappers.TmxProfilingWrapper

class DeviceProfiler(
    private val context: Context
) : ProfilerContract {

    var sessionId: String? = null
    val appContext: Context get() = context
    var profilingInProgress: Boolean = false
    var pendingCallback: ProfilingCallback? = null

    init {
        // Default wrapper instances; they are created but not used further here
        val tmxProfilingWrapper = TmxProfilingWrapper()
        val locationServicesWrapper = LocationServicesWrapper()
        val logWrapper = LogWrapper()
        val profilingConnections = TMXProfilingConnections()
        profilingConnections.setRetryTimes(2)

        val config = TMXConfig()
            .setOrgId(context.getString(R.string.threatMetrix_lexis_org_id))
            .setContext(context)
            .setProfilingConnections(profilingConnections)
            .setFPServer(context.getString(R.string.threatMetrix_lexis_url))
            .disableOption(0x04)

        // Every construction passes a fresh config to the shared instance, so profiling is set up
        // before sendProfile can run.
        TMXProfiling.getInstance().init(config)
    }

    /**
     * Without a sessionId nothing is sent, but profilingInProgress is still reset. After a send,
     * the id is cleared, so a second call sends nothing until a new id is set. A null location is
     * just left out of the options, and the empty completion callback means the result is not
     * observed.
     */
    fun sendProfile(location: Location?) {
        sessionId?.let { sid ->
            val profilingOptions = TMXProfilingOptions()
            profilingOptions.setSessionID(sid)

            if (null != location) {
                profilingOptions.setLocation(location)
            }

            TMXProfiling.getInstance().profile(profilingOptions) { }
            sessionId = null
        }
        profilingInProgress = false

    }

    companion object
}
