package com.telrofen.welcome_sdk.data.local.delayedonboarding


/**
 * Bundles the face match id, setting value and onboarding id into one Triple, in that order.
 */
internal object FaceMatchTripleFactory :
    (Long, String, Long) -> Triple<Long, String, Long> {

    fun create(
        faceMatchId: Long,
        faceMatchResult: String,
        recordId: Long
    ): Triple<Long, String, Long> {
        return Triple(
            faceMatchId,
            faceMatchResult,
            recordId
        )
    }

    override fun invoke(
        p1: Long,
        p2: String,
        p3: Long
    ): Triple<Long, String, Long> {
        return create(p1, p2, p3)
    }
}
