package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telrofen.welcome_sdk.binding.ReferredToExecutiveBinding
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity

/**
 * The screen that refers the user to an executive when the server refused to process the ID
 * (ProcessIdV2Activity's moveToExecutive): it shows onboard_sdk_activity_referred_to_executive,
 * and its Continue button returns RESULT_OK to the process-ID screen, which then publishes the
 * module's result.
 */
class ReferredToExecutiveActivity : BaseActivity() {

    override fun getModule(): Modules = Modules.PROCESS_ID

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        val binding = ReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnContinue.setOnClickListener { onViewClick(this, it) }
    }

    companion object {
        private const val REQUEST_CODE = 1

        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(Intent(activity, ReferredToExecutiveActivity::class.java), REQUEST_CODE)
        }

        /** Continue: the user goes on to the executive, and the screen returns RESULT_OK. */
        @JvmStatic
        fun onViewClick(activity: ReferredToExecutiveActivity, view: View) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
