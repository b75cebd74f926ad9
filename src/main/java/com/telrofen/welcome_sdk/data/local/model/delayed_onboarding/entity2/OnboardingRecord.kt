/*
 * A plain immutable holder for an onboarding record's times, score, flags and text, with every
 * field defaulting to zero, false or empty.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity2

/**
 * Not a data class, so equality and hashing are by identity.
 */
class OnboardingRecord(
    val startTime: Long = 0,
    val endTime: Long = 0,
    val score: Double = 0.0,
    val verified: Boolean = false,
    val completed: Boolean = false,
    val title: String = "",
    val synced: Boolean = false,
    val summary: String = "",
    val note: String = ""
)
