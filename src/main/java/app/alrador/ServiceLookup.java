package app.alrador;

import account.IAccount;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.domain.ICoreConfig;
import ioc.ServiceRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * One Function0 for four actions, picked by kind. 0 resolves CoreConfig and 1 resolves Account. 2
 * launches AlraDorAction. Any other value clears modalShown and launches RetryTask.
 */
public final class ServiceLookup implements Function0 {
    public final AlraDorManager owner;

    public ServiceLookup(AlraDorManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        AlraDorManager owner = this.owner;
        switch (kind) {
            case 0:
                Object b = ((ServiceRegistry) owner.coreIoC).resolve(ICoreConfig.class);
                // A missing registration fails here with a message naming the service, rather than
                // as a later null or cast error.
                if (b == null) {
                    throw new IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC");
                }
                return (ICoreConfig) b;
            case 1:
                Object b2 = ((ServiceRegistry) owner.coreIoC).resolve(IAccount.class);
                if (b2 == null) {
                    throw new IllegalArgumentException("Please ensure that IAccount is registered on CoreIoC");
                }
                return (IAccount) b2;
            case 2:
                CoroutineScope scope = owner.scope;
                // Without a scope nothing is launched, but Unit is still returned.
                if (scope != null) {
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AlraDorAction(owner, null));
                }
                return Unit.INSTANCE;
            default:
                // Cleared before the scope check, so the flag resets even when no retry is
                // launched.
                owner.modalShown = false;
                CoroutineScope scope2 = owner.scope;
                if (scope2 != null) {
                    BuildersKt.launch(scope2, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> new RetryTask(owner).invoke(c));
                }
                return Unit.INSTANCE;
        }
    }

    public final int kind;
}
