package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/**
 * The video selfie module (VideoSelfieActivity): the user's session is recorded while the steps run: the
 * selfie, then, with [idScan], the front and the back of the ID (compared with the ID scan's, image and
 * text), then [questionsCount] questions and, with [voiceConsent], the voice consent; the recording is
 * uploaded at the end.
 */
@Keep
class VideoSelfie(
    val idScan: Boolean = true,
    val questionsCount: Int = 0,
    val voiceConsent: Boolean = false,
) : BaseModule(Modules.VIDEO_SELFIE) {

    @Keep
    class Builder {
        private var idScan = true
        private var questionsCount = 0
        private var voiceConsent = false

        fun setIdScan(idScan: Boolean) = apply { this.idScan = idScan }

        fun setQuestionsCount(questionsCount: Int) = apply { this.questionsCount = questionsCount }

        fun setVoiceConsent(voiceConsent: Boolean) = apply { this.voiceConsent = voiceConsent }

        fun build() = VideoSelfie(idScan, questionsCount, voiceConsent)
    }
}
