package com.telrofen.welcome_sdk.data.remote.api;

import Yh.a_2;
import Yh.f_2;
import Yh.i_2;
import Yh.o_2;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * Every method ends in a Continuation, so Kotlin callers use them as suspend functions that resume
 * with the raw ResponseBody. Parsing the body is left to the caller.
 */
public interface SigningApi {

    @o_2("omni/es/process/sign")
    Object signDocument(@i_2("X-Incode-Hardware-Id") @NotNull String hardwareId, @a_2 @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Takes the same arguments as signDocument; only the path differs.
     */
    @o_2("omni/es/process/signQes")
    Object signDocumentQes(@i_2("X-Incode-Hardware-Id") @NotNull String hardwareId, @a_2 @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @o_2("omni/es/generateDocumentUploadUrl")
    Object generateDocumentUploadUrl(@i_2("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    @f_2("omni/es/documents/signed")
    Object getSignedDocuments(@i_2("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    @f_2("omni/es/documents/unsigned")
    Object getUnsignedDocuments(@i_2("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * Shares the path "omni/start" with OmniApi.startSession, and unlike the other methods here it
     * takes no hardware id.
     */
    @o_2("omni/start")
    Object startSession(@a_2 @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);
}
