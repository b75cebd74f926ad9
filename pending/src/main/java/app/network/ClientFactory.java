package app.network;

import android.content.Context;

import java.util.LinkedHashSet;

import app.adapters.ClientCreationException;
import app.adapters.CoreConfigReader;
import app.dispatch3.DispatchAdapter;

/** Creates {@link DispatchAdapter} instances. */
public final class ClientFactory {

    /**
     * Creates a {@link DispatchAdapter} from the given arguments.
     *
     * @throws ClientCreationException If creation fails.
     */
    public static DispatchAdapter create(
            Context context,
            Object coreIoC,
            LinkedHashSet plugins)
            throws ClientCreationException {
        // Only CoreConfigReader failures are converted here; any other exception from the
        // constructor propagates unchanged.
        try {
            return new DispatchAdapter(
                    context, coreIoC, plugins);
        } catch (CoreConfigReader e) {
            // The original exception is kept as the cause.
            throw new ClientCreationException(e);
        }
    }
}
