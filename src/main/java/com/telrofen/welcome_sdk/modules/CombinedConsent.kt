package com.telrofen.welcome_sdk.modules

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The combined consent module: the id of the consent configured on the server, whose title, terms
 * and checkboxes its screen fetches (CombinedConsentViewModel). It travels to
 * CombinedConsentActivity as a Parcelable extra.
 */
@Keep
class CombinedConsent(
    val consentId: String
) : BaseModule(Modules.COMBINED_CONSENT), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(consentId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CombinedConsent> = object : Parcelable.Creator<CombinedConsent> {
            override fun createFromParcel(source: Parcel): CombinedConsent = CombinedConsent(source.readString().orEmpty())

            override fun newArray(size: Int): Array<CombinedConsent?> = arrayOfNulls(size)
        }
    }
}
