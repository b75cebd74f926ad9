/*
 * Checked exception tagged with a step code; the no-argument form uses 4. getMessage prefixes the
 * parent message with step= and ConversionUtils' phase name for that code. getErrorCode ignores
 * the stored field and reports the cause's AuthException code, or else 1.
 */
package app.device2;

import app.auth2.AuthException;
import app.saver.ConversionUtils;

public final class DeviceDescriptorException extends Exception {

    public final int errorCode;

    public DeviceDescriptorException(int errorCode, Throwable e) {
        super(e.getMessage(), e);
        this.errorCode = errorCode;
    }

    public DeviceDescriptorException() {
        super("device descriptor contains an error");
        errorCode = 4;
    }

    public int getErrorCode() {
        if (getCause() instanceof AuthException) {
            return ((AuthException)getCause()).errorCode;
        } else {
            return 1;
        }
    }

    @Override
    public String getMessage() {
        return "step=" + ConversionUtils.toPhaseName(errorCode) + "; " + super.getMessage();
    }
}
