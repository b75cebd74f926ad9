/*
 * A WebHosts value holding one frustration count and compared by that count alone, so equal counts
 * give equal objects and equal hashes. toString hands the count, a prefix and a closing
 * parenthesis to IntRangeUtils.format.
 */
package app.frustration;

import app.core2.WebHosts;

import util.IntRangeUtils;

public final class FrustrationAction extends WebHosts {
    public final int frustrationCount;

    public FrustrationAction(int frustrationCount) {
        this.frustrationCount = frustrationCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The pattern match rejects null and any other type, including other WebHosts subclasses.
        if (!(o instanceof FrustrationAction FrustrationAction)) {
            return false;
        }

        return frustrationCount == FrustrationAction.frustrationCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(frustrationCount);
    }

    @Override
    public final String toString() {
        return IntRangeUtils.format(frustrationCount, "Action(frustrationCount=", ")");
    }
}
