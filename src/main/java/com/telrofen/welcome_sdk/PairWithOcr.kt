/*
 * Combines a document validation result and its OCR data into one Pair, result first, usable as a
 * two-argument zipping function.
 */
package com.telrofen.welcome_sdk

import kotlin.Pair

internal class PairWithOcr : Function2<com.telrofen.welcome_sdk.results.DocumentValidationResult, IncodeWelcome.OCRData, Pair<com.telrofen.welcome_sdk.results.DocumentValidationResult, IncodeWelcome.OCRData>> {
    fun pairWithOcr(
        result: com.telrofen.welcome_sdk.results.DocumentValidationResult,
        data: IncodeWelcome.OCRData
    ): Pair<com.telrofen.welcome_sdk.results.DocumentValidationResult, IncodeWelcome.OCRData> = Pair(result, data)

    /**
     * Only delegates, so calls through the function type and direct calls return equal Pairs.
     */
    override fun invoke(
        result: com.telrofen.welcome_sdk.results.DocumentValidationResult,
        data: IncodeWelcome.OCRData
    ): Pair<com.telrofen.welcome_sdk.results.DocumentValidationResult, IncodeWelcome.OCRData> =
        pairWithOcr(result, data)

    companion object {
        // Holds no state, so one shared instance serves every caller.
        val instance: PairWithOcr = PairWithOcr()
    }
}
