package com.telrofen.welcome_sdk.modules

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The selfie scan module: whether its tutorial is shown before the camera opens. It travels to
 * SelfieScanActivity as a Parcelable extra.
 */
@Keep
class SelfieScan(
    val showTutorials: Boolean
) : BaseModule(Modules.SELFIE), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (showTutorials) 1 else 0)
        dest.writeInt(if (isNonUiMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelfieScan> = object : Parcelable.Creator<SelfieScan> {
            override fun createFromParcel(source: Parcel): SelfieScan =
                SelfieScan(source.readInt() == 1).apply { isNonUiMode = source.readInt() == 1 }

            override fun newArray(size: Int): Array<SelfieScan?> = arrayOfNulls(size)
        }
    }
}
