package urlparams

import io.ktor.http.encodeURLParameter

object UrlEncoding {
    /**
     * Percent-encodes a URL parameter's name or value as UTF-8 (Ktor's encodeURLParameter): a
     * space becomes "+" when [spaceToPlus] is set, "%20" otherwise.
     */
    @JvmStatic
    fun encode(value: String, spaceToPlus: Boolean): String = value.encodeURLParameter(spaceToPlus)
}
