/*
 * Exposes a request's attributes, method reader and URL, and also acts as a CoroutineScope through
 * getCoroutineContext.
 */
package app.http2;

import http.CoreConfigReader;
import http.LocationCallback;
import http.RequestUrl;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;

import settings.PreferenceReader;

public interface RequestContext extends LocationCallback, CoroutineScope {
    PreferenceReader getAttributes();

    @Override
    CoroutineContext getCoroutineContext();

    CoreConfigReader getMethod();

    RequestUrl getUrl();
}
