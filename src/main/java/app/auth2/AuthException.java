/*
 * A checked exception that carries a numeric error code, which getMessage turns into a readable
 * name. Codes 1 to 13 each map to one name, and any other code prints the literal text null. The
 * message is "errorCode=" plus that name, followed by "; " and the superclass message when one
 * exists. For example, new AuthException(2, "x") gives errorCode=GENERIC_TIMEOUT; x.
 */
package app.auth2;

public final class AuthException extends Exception {
    public final int errorCode;

    public AuthException(int errorCode) {
        this.errorCode = errorCode;
    }

    public AuthException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * super(e) takes e.toString() as the detail message, so for example AuthException(4, e) prints
     * errorCode=GENERIC_COMMUNICATION_ERROR followed by e's text.
     */
    public AuthException(int errorCode, Exception e) {
        super(e);
        this.errorCode = errorCode;
    }

    @Override
    public final String getMessage() {
        String reason = switch (errorCode) {
            case 1 -> "GENERIC_UNKNOWN_REASON";
            case 2 -> "GENERIC_TIMEOUT";
            case 3 -> "GENERIC_INVALID_STATE";
            case 4 -> "GENERIC_COMMUNICATION_ERROR";
            case 5 -> "PRE_CHECK_AIRPLANE_MODE_ENABLED";
            case 6 -> "PRE_CHECK_NO_CELLULAR_RADIO";
            case 7 -> "PRE_CHECK_NO_CELLULAR_CONNECTION";
            case 8 -> "PRE_CHECK_WIFI_CALLING_ENABLED";
            case 9 ->
                "PRE_CHECK_WIFI_CANNOT_BE_OVERRIDDEN";
            case 10 -> "AUTH_MALFORMED_INPUT_DATA";
            case 11 -> "AUTH_BAD_CREDENTIALS";
            case 12 -> "AUTH_VFP_KEY_EXPIRED";
            case 13 -> "AUTH_INVALID_RESPONSE";
            default -> "null";
        };
        // When there is no superclass message, nothing follows the name, e.g.
        // errorCode=AUTH_BAD_CREDENTIALS.
        return "errorCode=" + reason + ((super.getMessage() == null) ? "" : "; " + super.getMessage());
    }
}
