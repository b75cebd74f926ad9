// Stand-in for an internal class of the bot-protection SDK (com.evreren.mobile_sdk; the vendor's SDK is not
// served by any registry), under the name the app's merged ComponentHolder gives it, with only the members
// that it calls. The SDK's policy parser: no policy server can be had, so a raw policy parses to nothing.
package com.evreren.mobile_sdk.internal;

public final class ConfigParser {

    public ConfigParser(Object source, ParseOptions options) {
    }

    public Object parse(String rawConfig) {
        return null;
    }
}
