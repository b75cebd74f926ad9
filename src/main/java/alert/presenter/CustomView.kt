/*
 * Action state that builds its view from a Context and has a click callback.
 */
package alert.presenter

import android.content.Context
import android.view.View

data class CustomView(val view: (Context) -> View, val onClick: () -> Unit) : ActionState()
