/*
 * Immutable value naming a beacon by a UUID string plus optional major and minor numbers, compared
 * field by field.
 */
package app.beacon;

import java.util.Objects;

public final class BeaconIdentity {
    public final String uuid;
    public final Integer major;
    public final Integer minor;

    public BeaconIdentity(String uuid, Integer major, Integer minor) {
        this.uuid = uuid;
        this.major = major;
        this.minor = minor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof BeaconIdentity)) {
            return false;
        }
        BeaconIdentity other = (BeaconIdentity) obj;
        // uuid must be non-null on the receiver or this throws; major and minor may be null and
        // then match only another null.
        return uuid.equals(other.uuid) && Objects.equals(major, other.major) && Objects.equals(minor, other.minor);
    }

    @Override
    public final int hashCode() {
        // Hashes minor alone, which still agrees with equals because equal identities always share
        // the same minor.
        return Objects.hashCode(minor);
    }
}
