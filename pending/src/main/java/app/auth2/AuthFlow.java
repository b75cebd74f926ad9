/*
 * Bundles the collaborators of an authentication flow and provides two static helpers that move a
 * shared AuthState between numbered states and run one step. executeStep first calls transitionTo,
 * then logs the phase name, then blocks on the step's awaited result. Any Exception on that path
 * is rethrown as a DeviceDescriptorException that carries the target state. This includes the
 * AuthException raised for a cancelled flow. Both helpers mutate the AuthState passed in, so
 * callers sharing one AuthState see each transition.
 */
package app.auth2;

import app.connection.ClientFactory;
import app.connection.FlowStep;
import app.connection.ResultSink;
import app.device2.DeviceDescriptorException;
import app.imageloading.AppEnvironment;
import app.log.TaggedLogger;
import app.saver.ConversionUtils;
import auth.flow.AuthFlowHandler;

import java.util.concurrent.ExecutionException;

public final class AuthFlow {
    public static final TaggedLogger LOG = new TaggedLogger("auth", 1);
    public final CoreConfigLoader settings;
    public final AppEnvironment environment;
    public final StepExecutor executor;
    public final ClientFactory client;
    public final AuthFlowHandler handler;
    public final ResultSink sink;

    public AuthFlow(final CoreConfigLoader settings, final AppEnvironment environment, final StepExecutor executor, ClientFactory client, AuthFlowHandler handler, ResultSink sink) {
        this.settings = settings;
        this.environment = environment;
        this.executor = executor;
        this.client = client;
        this.handler = handler;
        this.sink = sink;
    }

    public static void transitionTo(int newState, AuthState authState) throws AuthException {
        // state 5 is still entered after cancellation; others fail with GENERIC_TIMEOUT (2)
        if (newState != 5 && authState.cancelled) {
            throw new AuthException(2);
        }
        // The state is written only after the cancel check passes, so a cancelled flow keeps its
        // previous state unless the target is 5.
        authState.state = newState;
    }

    public static Object executeStep(
        int stateToChange,
        FlowStep step,
        Object requestBody,
        AuthState authState
    ) throws DeviceDescriptorException {
        try {
            transitionTo(stateToChange, authState);
            LOG.log(4, "execute step: ".concat(ConversionUtils.toPhaseName(stateToChange)));
            // await blocks the calling thread until the step's result is ready or has failed.
            return step.execute(requestBody, authState).await();
        } catch (final ExecutionException e) {
            // The ExecutionException is unwrapped, so the wrapper carries the step's own failure
            // rather than the executor's envelope.
            throw new DeviceDescriptorException(stateToChange, e.getCause());
        } catch (final InterruptedException e) {
            // The interrupt flag is restored before rethrowing, so code further up the stack can
            // still see that the thread was interrupted.
            Thread.currentThread().interrupt();
            throw new DeviceDescriptorException(stateToChange, e);
        } catch (Exception e) {
            // This also catches the AuthException from transitionTo, so a cancelled flow surfaces
            // as a DeviceDescriptorException for stateToChange.
            throw new DeviceDescriptorException(stateToChange, e);
        }
    }

}
