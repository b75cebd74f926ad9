package com.telrofen.welcome_sdk.commons.extensions

import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * True when the server refused the request as malformed (HTTP 400): sending it again cannot
 * succeed.
 */
fun Throwable.isBadRequestError(): Boolean =
    this is HttpException && code() == HttpURLConnection.HTTP_BAD_REQUEST
