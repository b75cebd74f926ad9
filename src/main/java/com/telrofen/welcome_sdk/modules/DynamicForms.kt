package com.telrofen.welcome_sdk.modules

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * The dynamic forms module: the form's [title] and its [questions], which its screen
 * (DynamicFormsContainerScreen, DynamicFormsViewModel) asks and whose answers it submits; an
 * [isOptional] form may be submitted unanswered. It travels to DynamicFormsActivity as a
 * Parcelable extra.
 */
@Keep
class DynamicForms(
    val title: String?,
    val questions: List<Question>,
    val isOptional: Boolean = false,
) : BaseModule(Modules.DYNAMIC_FORMS), Parcelable {

    /** A text question: the [id] its answer is submitted under and the [text] the screen shows. */
    @Keep
    class Question(val id: String, val text: String)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (isOptional) 1 else 0)
        dest.writeInt(questions.size)
        questions.forEach { dest.writeString(it.id); dest.writeString(it.text) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicForms> = object : Parcelable.Creator<DynamicForms> {
            override fun createFromParcel(source: Parcel): DynamicForms {
                val title = source.readString()
                val isOptional = source.readInt() == 1
                val questions = List(source.readInt()) { Question(source.readString().orEmpty(), source.readString().orEmpty()) }
                return DynamicForms(title, questions, isOptional)
            }

            override fun newArray(size: Int): Array<DynamicForms?> = arrayOfNulls(size)
        }
    }
}
