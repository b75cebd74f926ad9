/*
 * Defers a result callback behind Function0. On invoke, it builds a result from the Enabled
 * source, passes it to the stored function and returns Unit. Kind 0 sends a QuadeDexFailure
 * carrying the positive CTA; any other kind sends a QuadeDexSuccess carrying the negative CTA. The
 * CTA is read when invoke runs.
 */
package app.quadedex.ui;

import biometrics.config.Enabled;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.quadedex.result.QuadeDexFailure;
import app.quadedex.result.QuadeDexSuccess;

public final class DeferredCheckAction implements Function0 {
    public final int kind;
    public final Function1 function;
    public final Enabled source;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.function.invoke(new QuadeDexFailure(this.source.getPositiveCta()));
                return Unit.INSTANCE;
            }
            default: {
                this.function.invoke(new QuadeDexSuccess(this.source.getNegativeCta()));
                return Unit.INSTANCE;
            }
        }
    }

    public DeferredCheckAction(Function1 function1, Enabled enabled, int kind) {
        this.kind = kind;
        function = function1;
        source = enabled;
    }
}
