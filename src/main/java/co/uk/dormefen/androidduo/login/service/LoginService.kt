/*
 * Logs a user in through the legacy client by sending Base64-encoded credentials and the app's API
 * version, then turns the reply into a Result. When the body reports success, the payload is
 * mapped to UserProfileData and stored in both the injected profile setter and the login data
 * service before success is returned. A missing body, a false success flag or any exception other
 * than cancellation becomes a Failure instead.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.login.UserProfileData
import co.uk.dormefen.androidduo.login.viewmodel.LoginDataService
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.getIntVersionForApi
import co.uk.dormefen.networkv4.client.LegacyLoginClient
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.services.IBase64
import co.uk.dormefen.networkv4.utils.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

private const val ERROR_MSG = "error_alert_message_3"
class LoginService: ILoginService, KoinComponent {
    private val legacyLoginClient: LegacyLoginClient by inject()
    private val loginDataService: LoginDataService by inject()
    private val base64: IBase64 by inject()
    private val userProfileData: AuthenticationStrategy by inject()

    override suspend fun getLoginData(email: String, password: String): Result<Response<Login>, Response<Login>>{
        val encodedEmail = base64.toBase64String(email)
        val encodedPassword = base64.toBase64String(password)
        try {
             // The integration id is left at its default value
             val response = legacyLoginClient.legacyLogin(
                 email = encodedEmail,
                 password = encodedPassword,
                 appVersion = getIntVersionForApi()
            )

            // A null body returns the original response as the failure, and nothing is stored.
            val login = response.body() ?: return Result.Failure(response)

            return if (login.success) {
                val data = login.toUserProfileData()
                // Both stores receive the same mapped object, and they are written only on the
                // success path.
                userProfileData.userProfileSetService.set(data)
                loginDataService.setLoginData(data)
                Result.Success(response)
            } else {
                // The parsed login is rewrapped in a new successful Response, so the caller can
                // read the server's failure payload even though the status is not an error.
                Result.Failure(Response.success(login))
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so coroutine cancellation propagates instead of being
            // reported as a failed login.
            if (e is CancellationException) throw e
            val res = Response.error<Login>(500, StringUtils.getStringRes(ERROR_MSG)
                .toResponseBody("text/plain".toMediaType()))
            return Result.Failure(res)
        }


    }

    /**
     * Missing uuid and mobile become empty strings, and a missing gender becomes "p". The card
     * fields call toString on nullable values, so absent cardData yields the text "null".
     */
    private fun Login.toUserProfileData(): UserProfileData {
        return UserProfileData(
            uuid = value.uuid ?: "",
            dob = value.dob,
            gender = value.gender ?: "p",
            mobile = value.mobile ?: "",
            userId = value.id,
            fname = value.fName,
            lname = value.lName,
            service = value.service,
            cardId = value.cardId,
            expires = value.expires,
            cardStatus = value.cardData?.cardStatus.toString(),
            datePosted = value.cardData?.datePosted.toString(),
            cardAction = value.cardData?.cardAction.toString(),
            cardPrefix = value.cardPrefix,
            expiresIso = value.expiresIso,
            cardNumberPrefixEnd = value.pCard,
            cardNumberSuffixStart = value.icard,
            types = value.types,
            serviceMessage = value.serviceMessage
        )
    }
}
