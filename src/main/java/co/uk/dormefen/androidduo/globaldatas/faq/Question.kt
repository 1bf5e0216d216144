/*
 * Holds one FAQ answer and question pair, filled by Gson from the keys "a" and "q" and passed
 * between Android components as a Parcelable that stores each field as a Serializable.
 */
package co.uk.dormefen.androidduo.globaldatas.faq

import android.os.Parcel
import android.os.Parcelable

import co.uk.dormefen.androidduo.utils.FilteredString

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Question(
    @SerializedName("a")
    val answer: FilteredString,
    @SerializedName("q")
    val question: FilteredString
) : Serializable, Parcelable {
    /**
     * A null value read from the parcel becomes an empty FilteredString.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as? FilteredString ?: FilteredString(""),
        parcel.readSerializable() as? FilteredString ?: FilteredString("")
    )

    /**
     * Order must match the Parcel constructor, which reads the answer first and then the question;
     * swapping either side would swap the two fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(answer as Serializable)
        parcel.writeSerializable(question as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild Question instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
