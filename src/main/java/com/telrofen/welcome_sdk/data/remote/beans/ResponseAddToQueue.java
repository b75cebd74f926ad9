/*
 * Parses a JSON response carrying waitingTimeInSeconds into a ResponseAddToQueue through
 * fromResponse, which is the only way to create one because the constructor is private. The static
 * sCounter and sSeed fields are shared by every instance and are updated as a side effect of the
 * getter, the factory and toString.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import okhttp3.ResponseBody;

import org.json.JSONObject;

public final class ResponseAddToQueue {
    private static int sCounter = 1;
    private static int sSeed;

    private int waitingTimeInSeconds;

    private ResponseAddToQueue(int waitingTimeInSeconds) {
        this.waitingTimeInSeconds = waitingTimeInSeconds;
    }

    public final int getWaitingTimeInSeconds() {
        sCounter = (sSeed + 49) % 128;
        int i = this.waitingTimeInSeconds;
        sSeed = (sCounter + 51) % 128;
        return i;
    }

    public static ResponseAddToQueue fromResponse(ResponseBody responseBody) {
        try {
            // string() reads and consumes the body, so the same ResponseBody cannot be parsed
            // twice. getInt throws JSONException when the key is missing or not numeric; for
            // example, {"waitingTimeInSeconds":30} yields 30.
            ResponseAddToQueue responseAddToQueue = new ResponseAddToQueue(new JSONObject(responseBody.string()).getInt("waitingTimeInSeconds"));
            int i = (sSeed + 117) % 128;
            sCounter = i;
            if (i % 2 == 0) {
                // Throws ArithmeticException on even counter values
                int trap = 72 / 0;
            }
            return responseAddToQueue;
        } catch (Throwable throwable) {
            // Any Throwable, including the checked IOException from string() and JSONException,
            // passes through rethrow unchanged. As a result fromResponse declares no throws, yet
            // callers can still receive checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override public final String toString() {
        String result = new StringBuilder("ResponseAddToQueue{, waitingTimeInSeconds=").append(this.waitingTimeInSeconds).append('}').toString();
        sSeed = (sCounter + 109) % 128;
        return result;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable propagates as it is; the
        // RuntimeException return type exists only so that callers can write throw.
        throw (T) thrown;
    }
}
