/*
 * Reasons for dropping a batch, as three shared instances told apart by code; toString gives each
 * one's lowercase label.
 */
package analytics.batch;

import app.compose.util.ComposeUtils;

public final class DropReason extends ComposeUtils {
    public static final DropReason INVALID = new DropReason(0);
    public static final DropReason OBSOLETE = new DropReason(1);
    public static final DropReason PURGED = new DropReason(2);
    public final int code;

    public DropReason(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        switch (this.code) {
            case 0:
                return "invalid";
            case 1:
                return "obsolete";
            // Any code other than 0 or 1 also prints as "purged".
            default:
                return "purged";
        }
    }
}
