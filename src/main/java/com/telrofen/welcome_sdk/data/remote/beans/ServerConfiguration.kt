package com.telrofen.welcome_sdk.data.remote.beans

import com.telrofen.welcome_sdk.modules.AES
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.SelfieScan
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The session's configuration that the server sends (OmniApi.getOnboardingFlow,
 * "omni/onboarding/flow"), which ServerConfigHandler stores on IncodeWelcome: the session's flow,
 * its [modules] in order (IncodeWelcome.parseServerSideModuleConfiguration makes the flow of them).
 *
 * No file names the server's format; the plainest is read (a guess): {"modules": [{"module":
 * "<Modules name>", ...the module's settings}]}, the settings being the module's own:
 * "showTutorials" (SELFIE, ID), "idType" (ID: ID or PASSPORT; none: the user picks), "consentId"
 * (COMBINED_CONSENT). A module of another kind (one whose settings no file tells) is left out.
 */
class ServerConfiguration(val modules: List<BaseModule> = emptyList()) {

    companion object {
        @JvmStatic
        fun parse(body: ResponseBody): ServerConfiguration = fromJson(JSONObject(body.string()))

        @JvmStatic
        fun fromJson(json: JSONObject): ServerConfiguration {
            val list = json.optJSONArray("modules")
            val modules = (0 until (list?.length() ?: 0)).mapNotNull { index ->
                val module = list!!.getJSONObject(index)
                val tutorials = module.optBoolean("showTutorials")
                when (module.optString("module")) {
                    Modules.SELFIE.name -> SelfieScan(tutorials)
                    Modules.ID.name -> IdScan(
                        idType = module.optString("idType").takeIf { it.isNotEmpty() }?.let(IdScan.IdType::valueOf),
                        showTutorials = tutorials,
                    )
                    Modules.PROCESS_ID.name -> ProcessId()
                    Modules.COMBINED_CONSENT.name -> CombinedConsent(module.optString("consentId"))
                    Modules.AE_SIGNATURE.name -> AES()
                    else -> null
                }
            }
            return ServerConfiguration(modules)
        }
    }
}
