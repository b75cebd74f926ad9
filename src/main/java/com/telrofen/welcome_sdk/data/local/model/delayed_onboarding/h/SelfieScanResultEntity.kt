/*
 * Holds one stored selfie scan outcome; _id is 0 unless given.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.h

data class SelfieScanResultEntity(
    val _id: Long = 0,
    val selfieScanId: Long,
    val spoofAttempt: Boolean,
    val resultCode: String,
    val error: String?
)
