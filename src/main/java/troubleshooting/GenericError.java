/*
 * Value-style error state carrying only a retry flag. Two instances are equal exactly when their
 * flags match, and hashCode and toString use the same flag.
 */
package troubleshooting;


public final class GenericError implements ErrorState {
    public final boolean retry;

    public GenericError(boolean z) {
        this.retry = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Also returns false for null and for any other ErrorState type.
        if (!(other instanceof GenericError)) {
            return false;
        }
        GenericError genericError = (GenericError) other;
        return this.retry == genericError.retry;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.retry);
    }

    @Override
    public final String toString() {
        // Example: new GenericError(true) gives "GenericError(retry=true)".
        return "GenericError(retry=" + this.retry + ")";
    }
}
