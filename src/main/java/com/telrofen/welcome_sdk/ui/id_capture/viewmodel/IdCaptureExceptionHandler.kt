/*
 * Catches exceptions thrown in coroutines that carry this handler in their context and reports
 * them to the view model. The key must be CoroutineExceptionHandler.Key, or coroutines will not
 * find this element.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import Zh.e_2
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class IdCaptureExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: IdCaptureViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // An exception already of the SDK's type passes through unchanged, and any other throwable
        // is wrapped in UnknownException, so handleError always gets the SDK type.
        val incodeException = exception as? IncodeException ?: IncodeException.UnknownException(exception)
        e_2.a.e(exception, "Error during ID capture upload")
        viewModel.handleError(incodeException)
    }
}
