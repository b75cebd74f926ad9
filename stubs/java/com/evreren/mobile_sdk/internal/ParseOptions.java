// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The options of the SDK's policy parser.
package com.evreren.mobile_sdk.internal;

public final class ParseOptions {
}
