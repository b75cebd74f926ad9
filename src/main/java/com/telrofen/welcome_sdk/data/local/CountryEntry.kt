package com.telrofen.welcome_sdk.data.local

/** A country the SDK's forms offer: its ISO code and its name in the device's language. */
data class CountryEntry(val code: String, val name: String)
