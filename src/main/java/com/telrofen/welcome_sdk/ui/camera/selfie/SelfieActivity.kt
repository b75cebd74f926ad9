package com.telrofen.welcome_sdk.ui.camera.selfie

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.FrameLayout
import androidx.camera.view.PreviewView
import app.modal2.ClickDispatcher
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ResultBus
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.FaceAuthenticationResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * The face login's selfie screen (IncodeWelcome.privateStartFaceAuthentication, openFaceAuthentication): the front
 * camera's preview and a button that takes the selfie by hand; SelfiePresenter logs in with the selfie. The
 * FaceAuthenticationResult goes on the ResultBus and the screen closes; an unknown face is told first in a dialog,
 * whose button ends the screen with the refusal (ClickDispatcher kind 7, M0). Leaving it publishes USER_CANCELLED.
 */
class SelfieActivity : BaseActivity() {

    lateinit var presenter: SelfiePresenter
    private var refusal: FaceAuthenticationResult? = null

    override fun getModule(): Modules = Modules.FACE_AUTHENTICATION

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { FaceAuthenticationResult(ResultCode.USER_CANCELLED) })

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val preview = PreviewView(this)
        val capture = Button(this).apply {
            id = R.id.faceLoginCapture
            setText(R.string.onboard_sdk_face_login_take_selfie)
            setOnClickListener { presenter.capture() }
        }
        setContentView(FrameLayout(this).apply {
            addView(preview)
            addView(capture, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
        })
        presenter = SelfiePresenter(this, intent.getStringExtra(EXTRA_CUSTOMER_UUID), getKoin())
        presenter.start(preview)
    }

    /** Publishes the face login's [result] and closes the screen. */
    fun end(result: FaceAuthenticationResult) {
        ResultBus.publish(result)
        finish()
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.stop()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_CUSTOMER_UUID = "extra_customer_uuid"

        /** Opens the screen of [authentication]'s face login. */
        @JvmStatic
        fun start(context: Context, authentication: FaceAuthentication) {
            val intent = Intent(context, SelfieActivity::class.java).putExtra(EXTRA_CUSTOMER_UUID, authentication.customerUUID)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * The face login's end: an unknown face is shown in a dialog first (its button ends the screen, M0), any
         * other result ends the screen at once. Gives the result on.
         */
        @JvmStatic
        fun handleAuthenticationResult(activity: SelfieActivity, result: FaceAuthenticationResult, value: Any?): Any {
            if (result.error is IncodeException.FaceNotRecognized) {
                activity.refusal = result
                AlertDialog.Builder(activity)
                    .setMessage(R.string.onboard_sdk_face_scan_error_3006)
                    .setPositiveButton(android.R.string.ok, ClickDispatcher(activity, 7))
                    .setCancelable(false)
                    .show()
            } else {
                activity.end(result)
            }
            return result
        }

        /** The refusal dialog's button: the screen ends with the refusal. */
        @JvmStatic
        fun M0(activity: SelfieActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.refusal?.let(activity::end)
        }
    }
}
