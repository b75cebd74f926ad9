/*
 * Acts as a two-argument callback that ignores its first argument and casts the second to
 * CompletableDeferred. It then launches a coroutine on the owner's scope, using the context that
 * the owner's remote gives for that deferred, and passes the deferred on to the coroutine body.
 */
package sync;

import app.theme.CoroutineHelpersKt;
import kotlinx.coroutines.CompletableDeferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SyncLauncher implements Function2 {
    public final int kind;
    public final SyncRepository owner;

    public SyncLauncher(SyncRepository syncRepository, int i) {
        this.kind = i;
        this.owner = syncRepository;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // When kind is 0 the launched body is a SessionDeleter, and for any other kind it is a
            // SessionSyncer; both branches return Unit.
            case 0:
                CompletableDeferred deferred2 = (CompletableDeferred) obj2;
                SyncRepository syncRepository = this.owner;
                CoroutineHelpersKt.launch(syncRepository.scope, syncRepository.remote.contextFor(deferred2), new SessionDeleter(syncRepository, deferred2, null), 2);
                return unit;
            default:
                CompletableDeferred deferred22 = (CompletableDeferred) obj2;
                SyncRepository syncRepository2 = this.owner;
                CoroutineHelpersKt.launch(syncRepository2.scope, syncRepository2.remote.contextFor(deferred22), new SessionSyncer(syncRepository2, deferred22, null), 2);
                return unit;
        }
    }
}
