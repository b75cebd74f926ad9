/*
 * Immutable record wrapping a single module type name.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class ModuleTypeEntity(
    val name: String
)
