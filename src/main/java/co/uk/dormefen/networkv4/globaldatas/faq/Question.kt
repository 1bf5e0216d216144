/*
 * Holds one FAQ entry that Gson reads from the keys "a" and "q", and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the answer and then the question as
 * Serializable values. The Parcel constructor, reached through CREATOR, must read them back in
 * that same order, or the two fields would swap.
 */
package co.uk.dormefen.networkv4.globaldatas.faq

import android.os.Parcel
import android.os.Parcelable

import co.uk.dormefen.networkv4.utils.FilteredString

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Question(@SerializedName("a") val answer: FilteredString,
                    @SerializedName("q") val question: FilteredString) : Serializable, Parcelable {
    /**
     * Answer is read first, then question. A null value read from the parcel becomes an empty
     * FilteredString.
     */
    constructor(parcel: Parcel) : this(
            parcel.readSerializable() as? FilteredString ?: FilteredString(""),
            parcel.readSerializable() as? FilteredString ?: FilteredString("")) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(answer)
        parcel.writeSerializable(question)
    }

    /**
     * Zero means the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel): Question {
            return Question(parcel)
        }

        /**
         * Gives the platform an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Question?> {
            return arrayOfNulls(size)
        }
    }
}
