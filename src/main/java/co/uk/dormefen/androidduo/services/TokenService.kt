package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.utils.convertToBase64String
import java.util.Calendar

class TokenService {
    private var token: String? = null
    private var tokenTimeStamp: Long? = null

    val basicToken: String
        get() {
            return "Basic ${
                "<CLIENT_ID>:<CLIENT_SECRET>".convertToBase64String()
            }"
        }

    fun isTokenTimeStampValid(): Boolean {
        // With no timestamp (never set, or invalidated), the token counts as valid.
        val timeStamp = this.tokenTimeStamp ?: return true
        val currentTimeStamp = Calendar.getInstance().timeInMillis
        val hour = 3600000L
        // A token expires one hour after it is set. For example, one set at 0 ms is valid until
        // 3,600,000 ms.
        return currentTimeStamp < timeStamp + hour
    }

    var bearerToken: String
        get() = token ?: ""
        set(value) {
            this.token = value
            tokenTimeStamp = Calendar.getInstance().timeInMillis
        }

    fun invalidateToken() {
        this.token = null
        tokenTimeStamp = null
    }
}
