package com.telrofen.welcome_sdk.ui.dynamic_forms.view

// No-op default handler
private val SearchQueryHandler = { newQuery: String -> }
