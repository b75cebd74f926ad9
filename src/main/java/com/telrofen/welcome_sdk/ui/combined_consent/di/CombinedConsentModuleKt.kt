/*
 * Declares a Koin module that builds the combined consent view model from graph dependencies and
 * caller-supplied values.
 */
package com.telrofen.welcome_sdk.ui.combined_consent.di

import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentViewModel
import org.koin.dsl.module

internal fun combinedConsentModule() = module {
    // Each request gets a new instance, and every it.get() reads a value passed at injection time,
    // so callers must supply those values.
    factory {
        CombinedConsentViewModel(
            incodeWelcomeRepository = get(),
            combinedConsent = it.get(),
            eventTracker = it.get(),
            activityActionHandler = it.get(),
            resourceHelper = get()
        )
    }
}
