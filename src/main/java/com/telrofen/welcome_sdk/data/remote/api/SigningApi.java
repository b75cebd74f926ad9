/*
 * Declares the document-signing endpoints as Kotlin suspend functions seen from Java. Each one
 * takes a trailing Continuation and returns Object, and Retrofit treats that shape as a suspend
 * call whose ResponseBody result is delivered through the continuation. startSession here posts to
 * the same omni/start path as OmniApi.startSession.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public interface SigningApi {

    /**
     * signDocument and signDocumentQes send the same header and body and differ only by path.
     */
    @POST("omni/es/process/sign")
    Object signDocument(@Header("X-Incode-Hardware-Id") @NotNull String hardwareId, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("omni/es/process/signQes")
    Object signDocumentQes(@Header("X-Incode-Hardware-Id") @NotNull String hardwareId, @Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);

    /**
     * POST with no body parameter, so Retrofit sends an empty body.
     */
    @POST("omni/es/generateDocumentUploadUrl")
    Object generateDocumentUploadUrl(@Header("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    @GET("omni/es/documents/signed")
    Object getSignedDocuments(@Header("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    @GET("omni/es/documents/unsigned")
    Object getUnsignedDocuments(@Header("X-Incode-Hardware-Id") @NotNull String hardwareId, @NotNull Continuation<? super ResponseBody> continuation);

    @POST("omni/start")
    Object startSession(@Body @NotNull RequestBody requestBody, @NotNull Continuation<? super ResponseBody> continuation);
}
