package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The answer of OmniApi.getCombinedConsent ("omni/get/combined-consent"): the language version of
 * the consent (sent back when it is signed), its title, its terms in Markdown and its checkboxes,
 * each with its id, its Markdown text and whether it may stay unticked.
 */
class CombinedConsentResponse(
    val languageConsentId: String,
    val title: String,
    val content: String,
    val checkboxes: List<Checkbox>,
) {
    class Checkbox(val id: String, val text: String, val optional: Boolean)

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): CombinedConsentResponse {
            // Reading the body consumes it; missing keys give empty strings, no checkboxes, not optional.
            val json = JSONObject(body.string())
            val checkboxes = json.optJSONArray("checkboxes")
            return CombinedConsentResponse(
                json.optString("languageConsentId"),
                json.optString("title"),
                json.optString("content"),
                (0 until (checkboxes?.length() ?: 0)).map {
                    val checkbox = checkboxes!!.getJSONObject(it)
                    Checkbox(checkbox.optString("id"), checkbox.optString("text"), checkbox.optBoolean("optional"))
                }
            )
        }
    }
}
