/*
 * Holds one Android Context, exposed as a public read-only property.
 */
package app.diagnostics

import android.content.Context

class ContextHolder(val context: Context)
