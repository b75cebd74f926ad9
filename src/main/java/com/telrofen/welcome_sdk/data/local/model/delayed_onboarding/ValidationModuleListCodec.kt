/*
 * Converts OnboardingValidationModule lists to and from a comma-joined string of constant names;
 * blank text parses to an empty list, and an unknown name makes valueOf throw.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import com.telrofen.welcome_sdk.OnboardingValidationModule

object ValidationModuleListCodec {
	fun parseModules(value: String): List<OnboardingValidationModule> {
		return if (value.isBlank()) {
			emptyList()
		} else {
			value.split(",").map {
				OnboardingValidationModule.valueOf(it)
			}
		}
	}

    fun joinModules(modules: List<OnboardingValidationModule>) : String {
		return modules.joinToString(separator = ",") {
			it.name
		}
	}
}
