/*
 * Runs one action on target with the enabled flag when posted as a Runnable, with the action
 * chosen by kind: 0 to 7 have branches and every other value takes the else branch. Kinds 1 and 7
 * call typed code directly. The other branches name a method by string for LibraryMembers and pass
 * enabled along with target.
 */
package app

import android.view.View
import app.session2.SessionManager
import com.google.android.material.internal.ViewUtils
import com.salesforce.android.service.common.ui.views.SalesforceConnectionBanner
import app.reflect.LibraryMembers

// kind selects which action is run on target with the enabled flag.
class DispatchRunnable(
    val target: Any,
    val kind: Int,
    val enabled: Boolean,
) : Runnable {
    /**
     * Shortcut for kind 1, the only branch that casts target to SessionManager. The flag comes
     * first here but last in the primary constructor.
     */
    constructor(enabled: Boolean, target: SessionManager) : this(target, 1, enabled)

    override fun run() {
        when (kind) {
            0 -> {
                // Boolean::class.javaPrimitiveType declares the parameter as primitive boolean, so
                // the lookup matches a method that takes boolean rather than Boolean. Every branch
                // that passes enabled by name does the same.
                LibraryMembers.callMember(target, "lambda\$setActive\$6", arrayOf(Boolean::class.javaPrimitiveType), enabled)
            }

            1 -> {
                val manager = target as SessionManager
                // enabled chooses between reporting a rendered challenge and a failed render, and
                // both reports carry the challenge identifier. With a null delegate, neither
                // report is made.
                if (enabled) {
                    val challenge = manager.challenge
                    challenge.delegate?.evrerenChallengeRenderedHandler(challenge.identifier)
                } else {
                    val challenge = manager.challenge
                    challenge.delegate?.evrerenChallengeRenderFailedHandler(challenge.identifier)
                }
            }

            2 -> {
                LibraryMembers.callStatic(ViewUtils::class.java, "lambda\$requestFocusAndShowKeyboard\$0", arrayOf(View::class.java, Boolean::class.javaPrimitiveType), target as View, enabled)
            }

            3 -> {
                // Branches 3 to 6 load the class by name and use it both as the declaring class
                // and as the first parameter type, passing target uncast as that argument.
                LibraryMembers.callStatic(LibraryMembers.type("com.telrofen.welcome_sdk.commons.ui.LidView"), "a", arrayOf(LibraryMembers.type("com.telrofen.welcome_sdk.commons.ui.LidView"), Boolean::class.javaPrimitiveType), target, enabled)
            }

            4 -> {
                LibraryMembers.callStatic(LibraryMembers.type("com.telrofen.welcome_sdk.ui.BaseActivity"), "j0", arrayOf(LibraryMembers.type("com.telrofen.welcome_sdk.ui.BaseActivity"), Boolean::class.javaPrimitiveType), target, enabled)
            }

            5 -> {
                LibraryMembers.callStatic(LibraryMembers.type("com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity"), "P0", arrayOf(LibraryMembers.type("com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity"), Boolean::class.javaPrimitiveType), target, enabled)
            }

            6 -> {
                LibraryMembers.callStatic(LibraryMembers.type("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment"), "h0", arrayOf(LibraryMembers.type("com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording.VideoRecordingFragment"), Boolean::class.javaPrimitiveType), target, enabled)
            }

            7 -> {
                SalesforceConnectionBanner.a(target as SalesforceConnectionBanner, enabled)
            }

            else -> {
                LibraryMembers.callMember(target, "lambda\$setActiveResumingMode\$19", arrayOf(Boolean::class.javaPrimitiveType), enabled)
            }
        }
    }
}
