package co.uk.dormefen.networkv4.globaldatas.login

import co.uk.dormefen.networkv4.globaldatas.GlobalData
import com.google.gson.annotations.SerializedName

/**
 * code is null when the field is missing or holds a number not listed in Error.
 */
data class Login(
    @SerializedName("data")
    override val value: LoginData,

    /**
     * User friendly message
     */
    override val message: String,

    /**
     * Was the api call successful
     */
    override val success: Boolean,

    /**
     * The error code returned from the api if any.
     */
    val code: Error?,

    val maintenance: LoginMaintenanceData
) : GlobalData<LoginData> {
    /**
     * The possible error codes coming from the login api
     */
    enum class Error(val code: Int) {
        /**
         * Gson matches on these annotation strings, not on code, so each string must equal its
         * code value.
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
        IncorrectPassword(1011),
    }
}
