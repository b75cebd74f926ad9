package appcontext

import android.content.Context

/** The web view graph's module that holds the context it was built with (SingletonFactory's case 3 provides it). */
class ContextModule(val context: Context)
