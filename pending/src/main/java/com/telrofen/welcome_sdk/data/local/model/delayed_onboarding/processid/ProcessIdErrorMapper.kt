package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.JsonUtils2
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity_MembersInjector

/**
 * Bad-request errors always become an ERROR result carrying the throwable. Any other error does so
 * only if the check returns true; otherwise p1 goes to Single.d.
 */
internal object ProcessIdErrorMapper : (Throwable) -> SingleSource<IdProcessResult> {
    override operator fun invoke(p1: Throwable): SingleSource<IdProcessResult> {
        if (!p1.isBadRequestError()) {
            // Other errors become an error result only when the dispatched check on the error passes
            val args = arrayOf<Any?>(JsonUtils2.wrapError(p1))
            val firstSeed = VideoSelfieActivity_MembersInjector.dispatchSeed()
            val secondSeed = VideoSelfieActivity_MembersInjector.dispatchSeed()
            val thirdSeed = VideoSelfieActivity_MembersInjector.dispatchSeed()
            // The second argument's seed is drawn last, after thirdSeed, because of the order in
            // which the arguments are evaluated.
            if (!(JsonUtils2.dispatch(
                    272998681,
                    firstSeed,
                    VideoSelfieActivity_MembersInjector.dispatchSeed(),
                    secondSeed,
                    args,
                    -272998680,
                    thirdSeed
                ) as Boolean)
            ) {
                return Single.error(p1)
            }
        }
        val resultProcessId = IdProcessResult(ResultCode.ERROR, null)
        resultProcessId.error = p1
        return Single.just(resultProcessId)
    }
}
