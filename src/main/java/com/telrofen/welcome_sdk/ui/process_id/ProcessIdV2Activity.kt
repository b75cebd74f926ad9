/*
 * Runs the ID-processing step of the flow. The start helper puts the summary-screen flag and ID
 * category into the intent, and the activity reads them lazily to build its view model. When the
 * content first composes, it starts processing and shows the processing screen. The view model
 * calls back to show a no-network retry, open the executive referral screen, or close.
 */
package com.telrofen.welcome_sdk.ui.process_id

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.LaunchedEffect
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ReferredToExecutiveActivity

class ProcessIdV2Activity : BaseActivity() {

    override val screenName = ScreenName.ID_PROCESS
    override fun getModule() = Modules.PROCESS_ID

    override val isScreenCloseable: Boolean
        get() = false

    /**
     * Null when the extra is absent; the key must match the one written in start.
     */
    private val idCategory by lazy { intent.getSerializableExtra("extraIdCategory") as IdCategory? }
    private val isEnabledIdSummaryScreen by lazy {
        // Defaults to true when the intent lacks the flag.
        intent.getBooleanExtra("extraIdSummaryScreen", true)
    }

    private val viewModel: ProcessIdViewModel by lazy {
        val incodeWelcome = getKoin().get<IncodeWelcome>()
        val incodeWelcomeRepository = getKoin().get<IncodeWelcomeRepository>()
        ProcessIdViewModel(
            repository = incodeWelcomeRepository,
            incodeWelcome = incodeWelcome,
            category = idCategory,
            isEnabledIdSummaryScreen = isEnabledIdSummaryScreen,
            showNetworkErrorScreen = {
                // Retry processing once the user acts on the no-network message
                showNoNetworkMessage { viewModel.processId() }
            },
            moveToExecutive = { ReferredToExecutiveActivity.startForResult(this) },
            closeFlow = { finish() }
        )
    }

    override fun closeScreen() = finish()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result publishes; any other result, for any request code, just finishes.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.publishResult()
        }
        finish()
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        setContent(null) {
            IncodeTheme.ThemeContent {
                // The Unit key runs processing once when the content enters composition, not again
                // on recomposition.
                LaunchedEffect(Unit) {
                    viewModel.processId()
                }

                ProcessIdScreen()
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, processId: ProcessId) {
            val intent = Intent(context, ProcessIdV2Activity::class.java)
            intent.putExtra("extraIdSummaryScreen", processId.isEnabledIdSummaryScreen)
            intent.putExtra("extraIdCategory", processId.idCategory)
            context.startActivity(intent)
        }
    }
}
