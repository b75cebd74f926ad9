package app.alrador;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.domain.AppConfig;
import app.domain.ICoreConfig;
import app.config7.CoreConfig;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.gaming.ModalType;
import app.gaming.GarriRioPresenter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that opens the reality-check modal. create must hand back a fresh instance bound
 * to the same host on every launch.
 */
public final class AlraDorAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AlraDorManager host;

    public AlraDorAction(AlraDorManager host, Continuation continuation) {
        super(2, continuation);
        this.host = host;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new AlraDorAction(host, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((AlraDorAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as result is rethrown before any UI work starts.
        ResultKt.throwOnFailure(result);
        AlraDorManager host = this.host;
        GarriRioPresenter presenter = host.presenter;
        ModalType modalType = ModalType.REALITY_CHECK;
        // Assumes the session store holds a CoreConfigImpl; any other implementation fails the
        // cast below.
        ICoreConfig coreConfig = (ICoreConfig) new ServiceLookup(host, 0).invoke();
        // The first buffered config may be absent; the modal then opens with a null domain.
        AppConfig appConfig2 = ((CoreConfig) coreConfig).firstBufferedValue();
        presenter.openModal(modalType, appConfig2 != null ? appConfig2.appDomain : null, true, true).invokeOnCompletion(cause -> {
            new ServiceLookup(host, 3).invoke();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
