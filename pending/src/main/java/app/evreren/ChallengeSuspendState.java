package app.evreren;

import kotlinx.coroutines.CompletableDeferred;

public final class ChallengeSuspendState extends mf.c_2 {
    public final RequestHandler owner;

    public Object value;

    public int resumeLabel;

    public ChallengeSuspendState(RequestHandler requestHandler, mf.c_2 continuation) {
        super(continuation);
        owner = requestHandler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Sets the sign bit of the label before re-entering the suspend method.
        this.resumeLabel |= 0x80000000;
        return owner.handleFailedRequest(0, null, this);
    }

    public Object result;
    public CompletableDeferred session;
}
