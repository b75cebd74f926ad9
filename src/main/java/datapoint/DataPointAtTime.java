/*
 * Pairs a float reading with a long time as a value type. Two instances are equal when both fields
 * match.
 */
package datapoint;

public final class DataPointAtTime {

    public float dataPoint;

    public long time;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) obj;
        // Float.compare makes NaN equal NaN, and it treats 0.0f and -0.0f as different.
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is consistent with equals. For example, time 1 and dataPoint 0.0f give 0 + 1 *
        // 31 = 31.
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
    }
}
