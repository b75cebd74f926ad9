package com.telrofen.welcome_sdk.data.local

import android.content.Context
import java.util.Locale

/**
 * Maps the platform's countries to the SDK's [CountryEntry] list, which WelcomeModuleKt binds once
 * per container. (Guessed: the first commit names only the call; its source here is the platform's
 * ISO country list, named in the context's language.)
 */
object LocalEntityMapper {

    fun map(context: Context): List<CountryEntry> {
        val language = context.resources.configuration.locales[0]
        return Locale.getISOCountries().map { CountryEntry(it, Locale("", it).getDisplayCountry(language)) }
    }
}
