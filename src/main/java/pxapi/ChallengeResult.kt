package pxapi

/**
 * What becomes of a request that the bot-protection server refused (status 403): it is sent again
 * with the challenge's [HeadersResult.headers], it stays refused ([Blocked]: the SDK shows no
 * challenge for it), or the refusal is handed on unchanged ([PassThrough]).
 */
sealed class ChallengeResult {
    data class HeadersResult(val headers: Map<String, String>) : ChallengeResult()

    object Blocked : ChallengeResult()

    object PassThrough : ChallengeResult()
}
