// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.EvreRen (the vendor's SDK is not
// served by any registry), with only the static members that the app calls. No protection server
// can be had: the stand-in hands out no protection headers and no visitor id, and never shows a challenge (handleResponse answers false, so callers take
// their "no challenge" path).
package com.evreren.mobile_sdk;

import android.app.Application;

import com.evreren.mobile_sdk.main.PXPolicy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EvreRen {

    private EvreRen() {
    }

    /**
     * Starts the SDK for the app ids with the policy. Without the vendor's server there is nothing
     * to start; the call returns at once.
     */
    public static void start(Application application, List<String> appIds, Object listener, PXPolicy policy) {
    }

    /** Notes that a request to the URL is about to go out for the app id (nothing to note without the server). */
    public static void registerOutgoingUrlRequest(String url, String appId) {
    }

    /** The protection headers to add to a request for the app id: none without the vendor's server. */
    public static Map<String, String> headersForURLRequest(String appId) {
        return new HashMap<>();
    }

    /** The visitor id for the app id: none without the vendor's server. */
    public static String vid(String appId) {
        return null;
    }

    /**
     * Whether the response body is a challenge that the SDK shows; the callback gets its end. The
     * stand-in recognises no challenge, so it answers false and never calls the callback.
     */
    public static boolean handleResponse(
            String response, String appId, Function1<? super EvreRenChallengeResult, Unit> callback) {
        return false;
    }

    /** The version of the SDK. */
    public static String sdkVersion() {
        return "stand-in";
    }
}
