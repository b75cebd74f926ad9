/*
 * Plain record of one ID scan's outcome: classification and readability flags, issuer details,
 * result code and fail reason. _id defaults to 0L when omitted, and only scanStep and error may be
 * null.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.entity

internal data class IdScanResultEntity(
    val _id: Long = 0L,
    val idScan: Long,
    val scanStep: String?,
    val classification: Boolean,
    val readability: Boolean,
    val typeOfId: String,
    val issueName: String,
    val issueYear: Int,
    val countryCode: String,
    val resultCode: String,
    val error: String?,
    val failReason: String
)
