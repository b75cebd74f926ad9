package app.ui

import android.view.View
import java.lang.ref.WeakReference

/** Gives a view back the system UI visibility it had (the view is held weakly). */
class SystemUiRestorer(
    @JvmField val viewRef: WeakReference<View>,
    @JvmField val visibility: Int,
)
