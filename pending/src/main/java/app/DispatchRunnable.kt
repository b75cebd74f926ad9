package app

import android.view.View
import camera.CameraSession
import app.session2.SessionManager
import com.google.android.material.internal.ViewUtils
import com.telrofen.welcome_sdk.commons.ui.LidView
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment
import com.salesforce.android.service.common.ui.views.SalesforceConnectionBanner
import concurrent.FutureUtils
import core.ControlInactiveException
import futures.ResolverTask
import util.Helpers

// kind selects which action is run on target with the enabled flag.
class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val enabled: Boolean,
) : Runnable {
    /**
     * This overload always uses kind 1, so the session manager's challenge handlers run.
     */
    constructor(enabled: Boolean, target: SessionManager) : this(target, 1, enabled)

    /**
     * kind picks the branch, and target must be the type that branch casts to, or the cast throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val control = target as ControlState
                // Nothing happens when the flag already matches, so repeating the same value is a
                // no-op.
                if (control.active != enabled) {
                    control.active = enabled
                    if (enabled) {
                        if (control.pendingUpdate) {
                            val controller = control.controller
                            FutureUtils.wrap(Helpers.toFuture(ResolverTask(controller, 2)))
                                .addListener(CallbackRunnable(control, 0), control.executor)
                            // Cleared once the update is started, so a later re-enable does not
                            // start a second one.
                            control.pendingUpdate = false
                        }
                    } else {
                        val exception = ControlInactiveException("The camera control has became inactive.")
                        val completer = control.completer
                        if (completer != null) {
                            completer.c(exception)
                            // Nulled after failing it, so this completer is never completed again
                            // by either path.
                            control.completer = null
                        }
                    }
                }
            }

            1 -> {
                val manager = target as SessionManager
                if (enabled) {
                    val challenge = manager.challenge
                    challenge.delegate?.evrerenChallengeRenderedHandler(challenge.identifier)
                } else {
                    val challenge = manager.challenge
                    challenge.delegate?.evrerenChallengeRenderFailedHandler(challenge.identifier)
                }
            }

            2 -> {
                ViewUtils.a(target as View, enabled)
            }

            3 -> {
                LidView.a(target as LidView, enabled)
            }

            4 -> {
                BaseActivity.j0(target as BaseActivity, enabled)
            }

            5 -> {
                ValidationActivity.P0(target as ValidationActivity, enabled)
            }

            6 -> {
                VideoRecordingFragment.h0(target as VideoRecordingFragment, enabled)
            }

            7 -> {
                SalesforceConnectionBanner.a(target as SalesforceConnectionBanner, enabled)
            }

            else -> {
                val session = target as CameraSession
                // The flag is stored even when false; a reopen is attempted only when enabled and
                // state is 4.
                session.allowReopen = enabled
                if (enabled && session.state == 4) {
                    session.reopen(false)
                }
            }
        }
    }
}
