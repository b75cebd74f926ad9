package app.messaging;

/**
 * Receives the outcome of a push API request sent through {@link app.dispatch3.OkCallback}.
 * onResponse gets the body of a successful reply; onError gets every failed one (an HTTP error
 * with its body, or a network failure with a null body and the exception). A listener overrides
 * only the calls it cares about: an unhandled onError goes on to onFailure, and an unhandled
 * onFailure to the two-argument onError.
 */
public interface ResponseListener {

    default void onResponse(int statusCode, String response) {
    }

    default void onError(int statusCode, String message, Throwable error) {
        onFailure(statusCode, message, error);
    }

    default void onFailure(int statusCode, String message, Throwable error) {
        onError(statusCode, message);
    }

    default void onError(int statusCode, String message) {
    }
}
