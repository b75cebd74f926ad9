// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.EvreRenDelegate (the vendor's SDK is
// not served by any registry): the listener the app gives the SDK, with the callbacks that the app's
// copies of the SDK's dispatchers call.
package com.evreren.mobile_sdk;

import java.util.LinkedHashMap;

public interface EvreRenDelegate {

    void evrerenRequestBlockedHandler(String url, String appId);

    void evrerenHeadersWereUpdated(LinkedHashMap<String, String> headers, String appId);

    void evrerenChallengeRenderedHandler(String appId);

    void evrerenChallengeRenderFailedHandler(String appId);
}
