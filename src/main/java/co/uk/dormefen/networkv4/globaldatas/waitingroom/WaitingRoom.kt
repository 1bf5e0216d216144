package co.uk.dormefen.networkv4.globaldatas.waitingroom

import android.os.Parcel
import android.os.Parcelable

/**
 * The waiting room that a 429 answer holds (WaitingRoomResponse.waitingRoom): the wait to show, already formatted,
 * and how often the app asks again. Parcelable, as the waiting-room dialog takes it in its arguments.
 */
data class WaitingRoom(
    val waitTimeFormatted: String,
    val refreshIntervalSeconds: Long?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(waitTimeFormatted)
        dest.writeValue(refreshIntervalSeconds)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WaitingRoom> {
        override fun createFromParcel(source: Parcel): WaitingRoom =
            WaitingRoom(source.readString().orEmpty(), source.readValue(Long::class.java.classLoader) as Long?)

        override fun newArray(size: Int): Array<WaitingRoom?> = arrayOfNulls(size)
    }
}
