package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * The server's plain answer to a call that returns no data: whether the call succeeded. Callers
 * read it as the isSuccess property or call isSuccess().
 */
public final class ResponseSuccess {
    private final boolean success;

    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override public final String toString() {
        return new StringBuilder("ResponseSuccess{success=").append(this.success).append('}').toString();
    }
}
