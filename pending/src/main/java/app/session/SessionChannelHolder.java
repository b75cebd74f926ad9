package app.session;

import flow.EventFlow;
import flow.EventFlowFactory;

public final class SessionChannelHolder {

    /**
     * Each holder creates its own flow when it is constructed, so two holders never share one.
     */
    public final EventFlow channel = EventFlowFactory.create(0, 0, null, 7);
}
