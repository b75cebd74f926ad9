package com.telrofen.welcome_sdk

/**
 * A validation module of an onboarding session (SessionConfigEntity's list, stored by
 * ValidationModuleListCodec under each constant's name). No file names a constant, so none is
 * written: a stored list can only be empty.
 */
enum class OnboardingValidationModule
