package app.flow2

import android.content.Context

/** A part told of the context it is attached to (null when it is detached). */
interface ImageWrapper {
    fun onAttach(context: Context?)
}
