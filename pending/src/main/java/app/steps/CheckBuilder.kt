/*
 * Assembles an auth flow from a start step and a finish step, builds the dispatch, HTTP, session,
 * image-loading and auth-client objects it needs, and wraps the flow in an AuthFlowBuilder. A
 * shared instance comes from lazyInstance through StepFactory, and context must be assigned before
 * build is called. The companion also turns a single error message into a JSON body.
 */
package app.steps

import android.content.Context
import environment.ErrorItem
import app.auth2.AuthClient
import app.auth2.AuthEnvironment
import app.auth2.AuthFlow
import app.builder.AuthFlowBuilder
import app.dispatch3.ChatSessionHolder
import app.dispatch3.DispatchContext
import app.geolocation.LocationTracker
import app.http.HttpClientProvider
import app.imageloading.ImageLoader
import app.ui.holder.ComposeNodeCallbacks
import auth.flow.AuthFlowHandler
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import session.prefill.PrefillRequest
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class CheckBuilder(
    private val startStep: RedirectStep?,
    private val finishStep: VfpRequestStep?,
    private val config: PrefillRequest?
) {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * This is lateinit, so build throws if it is read before being assigned; the referent may
     * already be collected, so build can receive null.
     */
    lateinit var context: WeakReference<Context>

    fun build(): AuthFlowBuilder {
        val validContext = context.get()

        // These checks run after the context read, so an unassigned context fails before a missing
        // step does.
        if (startStep == null) throw AssertionError("startStep is required")
        if (finishStep == null) throw AssertionError("finishStep is required")


        val dispatchContext = DispatchContext(validContext)
        val requestFactory = HttpClientProvider(validContext)
        val callbacks = ComposeNodeCallbacks()
        // The session holder uses the dispatch context and callbacks created above, and the image
        // loader is built from the holder, so these steps must run in this order.
        val chatSessionHolder = ChatSessionHolder(
            dispatchContext,
            LocationTracker(),
            callbacks
        )
        val loader = ImageLoader(
            chatSessionHolder
        )
        val builder = AuthFlowHandler()
        val authClient = AuthClient()


        val flow = AuthFlow(
            AuthEnvironment(),
            loader,
            authClient,
            startStep,
            builder,
            finishStep
        )
        return AuthFlowBuilder(
            flow,
            requestFactory
        )

    }

    companion object {
        /**
         * This is created once on first access, under a lock; its value is typed Any, so callers
         * cast it to CheckBuilder.
         */
        val lazyInstance = lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            StepFactory.CHECK_STEP
        )

        // Wraps a single message into an {"errors": [...]} body
        @JvmStatic
        @Throws(JSONException::class)
        fun errorsToJson(message: String): String {
            // For the message "x" the result holds one entry under the "errors" key.
            val errors: List<ErrorItem> = listOf(ErrorItem(message))
            val root = JSONObject()
            root.put("errors", JSONArray(errors))
            return root.toString()
        }
    }
}
