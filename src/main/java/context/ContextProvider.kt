/*
 * Holds a Context and implements DependencyMarker and ContextHolder, adding no body.
 */
package context

import android.content.Context

class ContextProvider(val context: Context) : DependencyMarker, ContextHolder
