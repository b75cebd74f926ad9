package app.requests

import app.coroutines.PendingRequest

/** Fails a pending page request with [error], which the page gets as the request's error. */
fun failWith(request: PendingRequest, error: Throwable): Boolean = request.completeExceptionally(error)
