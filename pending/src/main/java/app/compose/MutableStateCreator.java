/*
 * Restores a RestoredMutableState from a parcel. createState first reads the value with the given
 * class loader, or with this class's loader when none is given, then reads an int code that
 * selects the equality policy.
 */
package app.compose;

import android.os.Parcel;
import android.os.Parcelable;

import format.IntRangeUtils;

public final class MutableStateCreator implements Parcelable.ClassLoaderCreator {

    @Override
    public Object createFromParcel(Parcel parcel, ClassLoader loader) {
        return createState(parcel, loader);
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return createState(parcel, null);
    }

    public MutableStateCreator() {}

    public static RestoredMutableState createState(Parcel parcel, ClassLoader loader) {
        Object readValue = parcel.readValue(
                loader == null ? MutableStateCreator.class.getClassLoader() : loader);
        int value = parcel.readInt();
        PolicyEquivalence referentialPolicy;
        // Codes map as 0 to referential, 1 to never-equal and 2 to structural; any other code, for
        // example 3, throws IllegalStateException with the code in its message.
        if (value != 0) {
            if (value != 1) {
                if (value == 2) {
                    referentialPolicy = ComposeNodeUtils.structuralPolicy();
                } else {
                    throw new IllegalStateException(
                            IntRangeUtils.formatWithInt(value, "Unsupported MutableState policy ",
                                    " was restored"));
                }
            } else {
                referentialPolicy = ComposeNodeUtils.neverEqualPolicy();
            }
        } else {
            referentialPolicy = ComposeNodeUtils.referentialPolicy();
        }
        return new RestoredMutableState(readValue, referentialPolicy);
    }

    @Override
    public Object[] newArray(int size) {
        return new RestoredMutableState[size];
    }

    /**
     * Ignores its argument.
     */
    public MutableStateCreator(int i) {}
}
