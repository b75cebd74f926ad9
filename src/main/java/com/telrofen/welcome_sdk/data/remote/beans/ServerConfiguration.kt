/*
 * Turns the server's session-configuration JSON into an ordered list of module objects. parse
 * reads the body and hands the object to fromJson. fromJson walks the "modules" array, matches
 * each entry's "module" name against Modules and builds that module class from the entry's
 * settings, where org.json's opt reads give false, 0 or an empty string for a missing key. Entries
 * with no matching kind are dropped, and the others keep the array's order.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.DynamicForms
import com.telrofen.welcome_sdk.modules.FaceAuthentication
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.IdValidation
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.Otp
import com.telrofen.welcome_sdk.modules.Phone
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.QES
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.VideoConference
import com.telrofen.welcome_sdk.modules.VideoSelfie
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The session's configuration that the server sends (OmniApi.getOnboardingFlow,
 * "omni/onboarding/flow"), which ServerConfigHandler stores on IncodeWelcome: the session's flow,
 * its [modules] in order (IncodeWelcome.parseServerSideModuleConfiguration makes the flow of them).
 *
 * No file names the server's format; the plainest is read (a guess): {"modules": [{"module":
 * "<Modules name>", ...the module's settings}]}, each setting under the name of the module's own
 * constructor parameter (e.g. "showTutorials", "idType", "idCategory", "consentId", "questions":
 * [{"id", "text"}]), the module's default where a setting is absent. A kind with no module class
 * is left out.
 */
class ServerConfiguration(val modules: List<BaseModule> = emptyList()) {

    companion object {
        /**
         * string() consumes the body, so it can be parsed once; a body that is not a JSON object
         * throws JSONException before any module is built.
         */
        @JvmStatic
        fun parse(body: ResponseBody): ServerConfiguration = fromJson(JSONObject(body.string()))

        @JvmStatic
        fun fromJson(json: JSONObject): ServerConfiguration {
            val list = json.optJSONArray("modules")
            // With no "modules" array the range is 0 until 0, so the result is empty and the !!
            // below is never reached; mapNotNull drops the null that an unmatched kind gives.
            val modules = (0 until (list?.length() ?: 0)).mapNotNull { index ->
                val module = list!!.getJSONObject(index)
                val tutorials = module.optBoolean("showTutorials")
                // This is read for every entry, even kinds that ignore it, so a name IdCategory
                // lacks throws from valueOf and fails the whole parse, even for a SELFIE entry; an
                // absent or empty value gives FIRST.
                val idCategory = module.optString("idCategory").takeIf { it.isNotEmpty() }?.let(IdCategory::valueOf)
                    ?: IdCategory.FIRST
                // Matching is by exact, case-sensitive enum name, so "selfie" falls to else and
                // the entry is dropped.
                when (module.optString("module")) {
                    Modules.SELFIE.name -> SelfieScan(tutorials)
                    // Without "idType" the scan gets null, which leaves the choice of document to
                    // the user.
                    Modules.ID.name -> IdScan(
                        idType = module.optString("idType").takeIf { it.isNotEmpty() }?.let(IdScan.IdType::valueOf),
                        idCategory = idCategory,
                        streamAudioEnabled = module.optBoolean("streamAudioEnabled"),
                        showTutorials = tutorials,
                    )
                    // Unlike the other flags, an absent summary flag reads as true.
                    Modules.PROCESS_ID.name -> ProcessId(idCategory, module.optBoolean("isEnabledIdSummaryScreen", true))
                    Modules.COMBINED_CONSENT.name -> CombinedConsent(module.optString("consentId"))
                    Modules.AE_SIGNATURE.name -> AES(module.optBoolean("uploadDocument"), module.optBoolean("downloadDocument"))
                    Modules.QE_SIGNATURE.name -> QES()
                    Modules.DYNAMIC_FORMS.name -> {
                        // A form without "questions" gets an empty list, and a question's missing
                        // id or text becomes an empty string.
                        val questions = module.optJSONArray("questions")
                        DynamicForms(
                            title = module.optString("title").takeIf { module.has("title") },
                            questions = (0 until (questions?.length() ?: 0)).map {
                                val question = questions!!.getJSONObject(it)
                                DynamicForms.Question(question.optString("id"), question.optString("text"))
                            },
                            isOptional = module.optBoolean("isOptional"),
                        )
                    }
                    Modules.PHONE.name -> Phone()
                    Modules.OTP.name -> Otp()
                    Modules.VIDEO_CONFERENCE.name -> VideoConference()
                    // An empty or absent customerUUID becomes null, which makes the login one to
                    // N.
                    Modules.FACE_AUTHENTICATION.name ->
                        FaceAuthentication(module.optString("customerUUID").takeIf { it.isNotEmpty() })
                    // The ID steps stay on when "idScan" is absent, and an absent count gives 0
                    // questions.
                    Modules.VIDEO_SELFIE.name -> VideoSelfie(
                        idScan = module.optBoolean("idScan", true),
                        questionsCount = module.optInt("questionsCount"),
                        voiceConsent = module.optBoolean("voiceConsent"),
                    )
                    // Unlike IdScan, an absent idType here falls back to ID rather than null.
                    Modules.ID_VALIDATION.name -> IdValidation(
                        module.optString("idType").takeIf { it.isNotEmpty() }?.let(IdScan.IdType::valueOf) ?: IdScan.IdType.ID,
                        idCategory,
                    )
                    else -> null
                }
            }
            return ServerConfiguration(modules)
        }
    }
}
