package app.di10

import android.content.Context

/** A helper told of the context it is attached to. */
interface HelperContract {
    fun onAttach(context: Context)
}
