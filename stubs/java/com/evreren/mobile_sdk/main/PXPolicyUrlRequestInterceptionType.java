// Stand-in for the bot-protection SDK's com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType
// (the vendor's SDK is not served by any registry): whether the SDK itself intercepts the app's
// requests. Only the value that the app sets is here.
package com.evreren.mobile_sdk.main;

public enum PXPolicyUrlRequestInterceptionType {
    NONE
}
