package com.telrofen.welcome_sdk.modules

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/**
 * The ID scan module: which document is scanned (null when the user picks it), whether it is the
 * first or the second ID of the flow, whether the stream records audio during the capture, and,
 * in a flow, whether its tutorial is shown before the camera opens. It travels to
 * IdCaptureActivity as a Parcelable extra.
 */
@Keep
class IdScan(
    val idType: IdType? = null,
    private val idCategory: IdCategory = IdCategory.FIRST,
    private val streamAudioEnabled: Boolean = false,
    val showTutorials: Boolean = false,
) : BaseModule(Modules.ID), Parcelable {

    fun getIdCategory(): IdCategory = idCategory

    fun isStreamAudioEnabled(): Boolean = streamAudioEnabled

    @Keep
    enum class IdType {
        ID,
        PASSPORT,
        DIGITAL_ID
    }

    /**
     * The side of the document being scanned.
     */
    @Keep
    enum class ScanStep {
        FRONT,
        BACK
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(idType?.ordinal ?: -1)
        dest.writeInt(idCategory.ordinal)
        dest.writeInt(if (streamAudioEnabled) 1 else 0)
        dest.writeInt(if (showTutorials) 1 else 0)
        dest.writeInt(if (isNonUiMode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdScan> = object : Parcelable.Creator<IdScan> {
            override fun createFromParcel(source: Parcel): IdScan = IdScan(
                source.readInt().let { if (it < 0) null else IdType.values()[it] },
                IdCategory.values()[source.readInt()],
                source.readInt() == 1,
                source.readInt() == 1,
            ).apply { isNonUiMode = source.readInt() == 1 }

            override fun newArray(size: Int): Array<IdScan?> = arrayOfNulls(size)
        }
    }
}
