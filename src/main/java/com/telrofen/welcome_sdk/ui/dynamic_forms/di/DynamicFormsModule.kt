/*
 * Registers a Koin module whose factory passes the caller's two parameters to
 * DynamicFormsViewModel in swapped order, plus injected dependencies and a named country code.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.di

import com.telrofen.welcome_sdk.commons.utils.AppInfo
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

fun dynamicFormsModule(): Module = module {

    // Parameters: [0] the DynamicForms module, [1] the handler passed by the caller
    viewModel { params ->
        DynamicFormsViewModel(
            params[1],
            params[0],
            get(),
            get(),
            get(),
            get(named("defaultCountryCode")),
        )
    }
    // Built once on first request and then shared; the name lets the factory's named lookup pick
    // this binding over others of the same type.
    single(named("defaultCountryCode")) {
        AppInfo.defaultCountryCode(androidContext().applicationContext)
    }
}
