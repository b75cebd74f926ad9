/*
 * Implements UrlRouterContract and exposes the ContextHolder it was built with as urlPresenter.
 */
package app.url

import app.diagnostics.ContextHolder

public class UrlRouter(
    public val urlPresenter: ContextHolder,
) : UrlRouterContract
