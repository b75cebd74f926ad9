/*
 * Turns a click into one of many actions, chosen by the integer fixed when the listener is built.
 * Most actions go through the shared SdkInstance: they either call a navigation or session method
 * on it directly or dispatch an ActionAdapter that wraps a handler, screen or SessionAction. Every
 * branch except 0, 16 and the fallback dereferences SdkInstance.instance with !!, so a click on
 * any of those throws unless the instance is set. Actions 4, 5 and 13 read the instance's current
 * state before choosing what to do.
 */
package app.enumswitch

import android.view.View
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity
import io.radar.sdk.RadarInAppMessageView
import app.SdkInstance
import app.doctorhandlers.NativeSessionHandler
import app.doctorhandlers.OverviewHandler
import app.doctorhandlers.SessionHandler
import app.doctorhandlers.WebViewSessionHandler
import app.doctormodel.SessionAction
import app.doctormodel.SessionKind
import app.doctormodel.SessionMode
import app.doctorstate.ActionAdapter
import app.doctorstate.SessionBinding
import app.doctorstate.SessionStatus
import app.geolocation.DefenderModeScreen
import app.geolocation.DetailsScreen
import app.geolocation.LocationTracker
import app.screens.SessionStartScreen

/**
 * Click listener for the doctor screen's buttons.
 * Each opcode corresponds to one button action.
 */
class ActionClickListener(
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> PXDoctorActivity.a(view)

            1 -> SdkInstance.instance!!.goBack()

            2 -> SdkInstance.instance!!.dispatch(
                ActionAdapter(
                    LocationTracker()
                )
            )

            3 -> SdkInstance.instance!!.continueSession()

            // If a session is active it is continued; otherwise a new session is requested.
            4 -> SdkInstance.instance!!.let { instance ->
                val status = instance.sessionState as SessionStatus
                if (status.sessionActive) {
                    SdkInstance.instance!!.continueSession()
                } else {
                    SdkInstance.instance!!.dispatch(
                        ActionAdapter(SessionAction.START_NEW_SESSION)
                    )
                }
            }

            // Action 5 reverses the test in action 4: an active session leads to a request for a
            // new one, and an inactive one is reset before the start screen is dispatched.
            5 -> SdkInstance.instance!!.let { instance ->
                val status = instance.sessionState as SessionStatus
                if (status.sessionActive) {
                    SdkInstance.instance!!.dispatch(
                        ActionAdapter(SessionAction.START_NEW_SESSION)
                    )
                } else {
                    SdkInstance.instance!!.resetSession()
                    SdkInstance.instance!!.dispatch(
                        ActionAdapter(SessionStartScreen())
                    )
                }
            }

            6 -> SdkInstance.instance!!.dispatch(
                ActionAdapter(
                    OverviewHandler()
                )
            )

            7 -> SdkInstance.instance!!.dispatch(
                ActionAdapter(
                    OverviewHandler()
                )
            )

            8 -> {
                // Set bot defender mode
                val instance = SdkInstance.instance!!
                // The mode is written both on the instance and on its binding before the screen is
                // dispatched; the binding cast throws if the binding is not a SessionBinding.
                instance.mode = SessionMode.BOT_DEFENDER
                (instance.binding as SessionBinding).mode = SessionMode.BOT_DEFENDER

                SdkInstance.instance!!.dispatch(
                    ActionAdapter(
                        DefenderModeScreen()
                    )
                )
            }

            9 -> {
                // Set account defender mode
                val instance = SdkInstance.instance!!
                instance.mode = SessionMode.ACCOUNT_DEFENDER
                (instance.binding as SessionBinding).mode = SessionMode.ACCOUNT_DEFENDER

                SdkInstance.instance!!.dispatch(
                    ActionAdapter(
                        DefenderModeScreen()
                    )
                )
            }

            10 -> SdkInstance.instance!!.resetSession()

            11 -> SdkInstance.instance!!.goBack()

            12 -> SdkInstance.instance!!.dispatch(
                ActionAdapter(
                    SessionAction.HIDE_DOCTOR
                )
            )

            13 -> {
                val instance = SdkInstance.instance!!

                // Native mode is tested first, so NATIVE is chosen if both tests are true; if
                // neither is true, preferred is null.
                val preferred: SessionKind? = when {
                    instance.isNativeMode() -> SessionKind.NATIVE
                    instance.isWebViewMode() -> SessionKind.WEB_VIEW
                    else -> null
                }

                // A null preference returns from onClick, so no handler is dispatched.
                val req = preferred ?: return

                // The when over SessionKind covers NATIVE and WEB_VIEW without an else branch.
                val handler: SessionHandler = when (req) {
                    SessionKind.NATIVE -> NativeSessionHandler()
                    SessionKind.WEB_VIEW -> WebViewSessionHandler()
                }

                SdkInstance.instance!!.dispatch(ActionAdapter(handler))
            }

            14 -> SdkInstance.instance!!.continueSession()

            15 -> SdkInstance.instance!!.dispatch(ActionAdapter(DetailsScreen()))

            // Like action 0 and the fallback, this branch hands the view to a static call and does
            // not touch SdkInstance.
            16 -> RadarInAppMessageView.d(view)

            else -> DefaultInAppMessageViewWrapper.l(view)
        }
    }
}
