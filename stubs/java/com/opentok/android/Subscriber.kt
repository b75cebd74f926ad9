package com.opentok.android

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Stand-in for the video session SDK's subscriber (see [Session]): another participant's [stream] received on
 * a session, shown in [view]. No video travels on this machine, so the view stays empty.
 */
class Subscriber(context: Context, val stream: Stream) {
    val view: View = FrameLayout(context)
}
