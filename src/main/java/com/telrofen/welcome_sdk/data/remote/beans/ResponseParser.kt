package com.telrofen.welcome_sdk.data.remote.beans

import okhttp3.ResponseBody

/**
 * Reads a bean from the body of the server's answer; the beans' companions implement it
 * (DocumentUploadUrlResponse, DocumentsResponse).
 */
interface ResponseParser<T> {
    fun parse(body: ResponseBody): T
}
