/*
 * The start method writes the DynamicForms into the intent, and safeOnCreate reads it back under
 * the same key. It gets the model from Koin with the forms and this activity, then composes
 * DynamicFormsContainerScreen inside a Koin context and the light theme. The activity itself is
 * also passed to the container screen alongside the model.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.DisplayMode
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.DynamicFormsResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.dynamic_forms.view.DynamicFormsContainerScreen
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.compose.KoinContext
import org.koin.core.parameter.parametersOf
import timber.log.Timber

/**
 * The screen of a flow's dynamic forms module (IncodeWelcome.openDynamicForms): it shows
 * DynamicFormsContainerScreen over the model that Koin builds for the module (dynamicFormsModule).
 * The model closes it once the answers are submitted or have failed; leaving it publishes
 * USER_CANCELLED.
 */
internal class DynamicFormsActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, dynamicForms: DynamicForms) {
            context.startActivity(Intent(context, DynamicFormsActivity::class.java).apply {
                putExtra(EXTRA_DYNAMIC_FORMS, dynamicForms)
            })
        }

        private const val EXTRA_DYNAMIC_FORMS = "extra_dynamic_forms"
    }

    override val config: Config
        get() = super.config.copy(cancelledIdResultProvider = { DynamicFormsResult(ResultCode.USER_CANCELLED) })

    override fun getModule(): Modules = Modules.DYNAMIC_FORMS

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        // Without the extra the screen logs, finishes and returns at once, so no model is built.
        val dynamicForms = intent.getParcelableExtra<DynamicForms>(EXTRA_DYNAMIC_FORMS) ?: run {
            Timber.e("DynamicForms must not be null.")
            finish()
            return
        }
        // Two positional parameters, forms first and activity second, in the order the Koin
        // definition takes them.
        val model = getKoin().get<DynamicFormsViewModel> { parametersOf(dynamicForms, this) }

        // A null parent means the composition has no parent CompositionContext.
        setContent(null) {
            KoinContext(getKoin()) {
                IncodeTheme.ThemeContent(DisplayMode.LIGHT) {
                    // The container gets the activity as well as the model.
                    DynamicFormsContainerScreen(model, this)
                }
            }
        }
    }
}
