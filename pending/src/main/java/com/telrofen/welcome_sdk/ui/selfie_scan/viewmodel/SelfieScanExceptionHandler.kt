/*
 * Catches uncaught coroutine failures of the selfie scan. Each throwable is logged, kept as is if
 * it is already an IncodeException or wrapped in UnknownException otherwise, and then passed to
 * the view model's handleError.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The caller supplies the key, which AbstractCoroutineContextElement uses to register the handler
 * in a coroutine context.
 */
internal class SelfieScanExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SelfieScanViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = exception as? IncodeException ?: IncodeException.UnknownException(exception)
        Timber.e(exception, "Error during selfie upload")
        viewModel.handleError(error)
    }
}
