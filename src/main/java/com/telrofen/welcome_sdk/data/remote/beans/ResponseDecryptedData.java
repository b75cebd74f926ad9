/*
 * Turns a JSON response body carrying a decrypted string into a ResponseDecryptedData through
 * fromResponse, which is the only way to construct one because the constructor is private. Parse
 * failures, checked or not, propagate unchanged through rethrow. Static counters shared by all
 * instances are updated as a side effect of the factory and toString.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import com.appsflyer.internal.b;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ResponseDecryptedData {
    private static int sCounter;
    private static int sSeed = 1;

    private String decrypted;

    private ResponseDecryptedData(String decrypted) {
        this.decrypted = decrypted;
    }

    public static ResponseDecryptedData fromResponse(ResponseBody responseBody) {
        try {
            // string() consumes the body, so it can be read only once. getString throws
            // JSONException when the decrypted key is missing.
            String string = new JSONObject(responseBody.string()).getString("decrypted");
            ResponseDecryptedData responseDecryptedData = new ResponseDecryptedData(string);
            sCounter = (sSeed + 15) % 128;
            return responseDecryptedData;
        } catch (Throwable throwable) {
            // Rethrows the original IOException or JSONException untouched, so callers see the
            // real cause without any wrapping.
            throw rethrow(throwable);
        }
    }

    @Override public final String toString() {
        String result = b.m(new StringBuilder("ResponseDecryptedData{decrypted='"), this.decrypted, "'}");
        sCounter = (sSeed + 43) % 128;
        return result;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
