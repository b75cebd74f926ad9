/*
 * Two-argument suspend lambda bound to a store and a target session id. invoke builds a fresh
 * instance holding the received session and runs its body at once. The body logs at "info" a
 * message naming the session's id and the target id. When the session is non-null,
 * TextRenderer.decorate may supply a replacement message.
 */
package app.session;

import app.adapters.TextRenderer;
import app.auth4.RefreshableSession;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import text.StringConcat;
import account.login.SessionLogger;

public final class SessionNotifyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object session;
    public final String sessionId;
    public final LocalSessionStore this$0;

    public SessionNotifyContinuation(LocalSessionStore localSessionStore, String sessionId, Continuation continuation) {
        super(2, continuation);
        this.sessionId = sessionId;
        this.this$0 = localSessionStore;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SessionNotifyContinuation sessionNotifyContinuation = new SessionNotifyContinuation(this.this$0, this.sessionId, continuation);
        // Keeps the first argument so invokeSuspend can read it as the session.
        sessionNotifyContinuation.session = obj;
        return sessionNotifyContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to RefreshableSession, so any other non-null type throws
        // ClassCastException.
        return ((SessionNotifyContinuation) create((RefreshableSession) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here before anything is logged.
        ResultKt.throwOnFailure(obj);
        RefreshableSession refreshableSession = (RefreshableSession) this.session;
        String message = StringConcat.concat("Notifying for a session ", refreshableSession != null ? refreshableSession.sessionId : null, " update for ", this.sessionId);
        SessionLogger useCase = this.this$0.logSessionEventUseCase;
        // Decoration is tried only for a non-null session; a null result from decorate keeps the
        // plain message.
        if (refreshableSession != null) {
            String decorated = TextRenderer.decorate(refreshableSession, message);
            if (decorated != null) {
                message = decorated;
            }
        }
        useCase.logSessionEvent("info", message);
        // Returns Unit directly with no suspension point.
        return Unit.INSTANCE;
    }
}
