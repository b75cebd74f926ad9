package lambdas;

import java.time.Instant;

import kotlin.jvm.functions.Function0;

/**
 * The no-argument suppliers of the wallet's event logger (app.coroutines.WalletEventLogger), as
 * log.Logger2 has them for the other UMLog events: kind 1 gives the current time as ISO-8601 text
 * in UTC (Instant.toString, ending in Z), kind 2 whether events are echoed to the debug console
 * (they are not).
 */
public final class ProviderLambda implements Function0<Object> {
    public final int kind;

    public ProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Instant.now().toString();
            default:
                // Kind 2.
                return Boolean.FALSE;
        }
    }
}
