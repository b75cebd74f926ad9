package com.telrofen.welcome_sdk.ui.phone_number

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.OtpResult
import com.telrofen.welcome_sdk.results.PhoneNumberResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * The screen of a flow's phone-number module (PhoneNumberFragment) or one-time-code module
 * (OtpFragment), as IncodeWelcome.openPhoneNumber and openOtp start it; the fragment closes it
 * once its module's result is published. Leaving it publishes the module's USER_CANCELLED result.
 */
class PhoneNumberActivity : BaseActivity() {

    private val moduleKind by lazy { intent.getSerializableExtra(EXTRA_MODULE) as Modules }

    override fun getModule(): Modules = moduleKind

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = {
            if (moduleKind == Modules.OTP) OtpResult(ResultCode.USER_CANCELLED) else PhoneNumberResult(ResultCode.USER_CANCELLED)
        })

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, if (moduleKind == Modules.OTP) OtpFragment() else PhoneNumberFragment())
                .commitNow()
        }
    }

    companion object {
        private const val EXTRA_MODULE = "extra_module"

        /** Opens the screen of [module]: Modules.PHONE or Modules.OTP. */
        @JvmStatic
        fun start(context: Context, module: Modules) {
            context.startActivity(Intent(context, PhoneNumberActivity::class.java).putExtra(EXTRA_MODULE, module))
        }
    }
}
