package com.telrofen.welcome_sdk.data.local.delayedonboarding

import gf.y_2

/**
 * Bundles the face match id, setting value and onboarding id into one y_2, in that order.
 */
internal object FaceMatchTripleFactory :
    (Long, String, Long) -> y_2<Long, String, Long> {

    fun create(
        faceMatchId: Long,
        faceMatchResult: String,
        recordId: Long
    ): y_2<Long, String, Long> {
        return y_2(
            faceMatchId,
            faceMatchResult,
            recordId
        )
    }

    override fun invoke(
        p1: Long,
        p2: String,
        p3: Long
    ): y_2<Long, String, Long> {
        return create(p1, p2, p3)
    }
}
