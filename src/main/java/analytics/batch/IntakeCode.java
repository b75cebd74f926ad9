/*
 * Wraps an integer code as a reason value. Instances are equal exactly when their codes match, and
 * toString passes the code and "intake-code-" to FactoryExtensions.withPrefix.
 */
package analytics.batch;

import app.compose.util.ComposeUtils;

import text.FactoryExtensions;

public final class IntakeCode extends ComposeUtils {
    public final int code;

    public IntakeCode(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IntakeCode)) {
            return false;
        }
        IntakeCode intakeCode = (IntakeCode) o;
        return this.code == intakeCode.code;
    }

    public final int hashCode() {
        // Hashes only the code, so it stays consistent with equals.
        return Integer.hashCode(this.code);
    }

    public final String toString() {
        return FactoryExtensions.withPrefix(this.code, "intake-code-");
    }
}
