/*
 * Holds one shared flow, created per holder instance.
 */
package app.session;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SessionChannelHolder {

    /**
     * Replay 0 and buffer 0 with SUSPEND: emit waits until every current subscriber takes the
     * value, and with none the value is dropped.
     */
    public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
