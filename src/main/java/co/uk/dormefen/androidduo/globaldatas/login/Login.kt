/*
 * Maps the login reply onto GlobalData with a LoginData value and an optional Error, which Gson
 * picks by matching the JSON code against each constant's SerializedName.
 */
package co.uk.dormefen.androidduo.globaldatas.login

import co.uk.dormefen.androidduo.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

// Login response; code carries the error reason, if any
data class Login(
        @SerializedName("data") override val value: LoginData,
                                override val message: String,
                                override val success: Boolean,
                                val code: Error?) : GlobalData<LoginData> {

    /**
     * Gson looks up the JSON value among the SerializedName strings, so a code outside 1001 to
     * 1011 leaves code null.
     */
    enum class Error(val code: Int) {
        /**
         * Each SerializedName string is kept apart from its constructor number, so the two must
         * stay equal.
         */
        @SerializedName("1001")
        BadEncoding(1001),

        @SerializedName("1002")
        Empty(1002),

        @SerializedName("1003")
        InvalidEmail(1003),

        @SerializedName("1004")
        UserNotFound(1004),

        @SerializedName("1005")
        LegacyPID(1005),

        @SerializedName("1006")
        EmailNotVerified(1006),

        @SerializedName("1007")
        Unconfirmed(1007),

        @SerializedName("1008")
        Suspended(1008),

        @SerializedName("1009")
        Banned(1009),

        @SerializedName("1010")
        NotVerified(1010),

        @SerializedName("1011")
        IncorrectPassword(1011)
    }
}
