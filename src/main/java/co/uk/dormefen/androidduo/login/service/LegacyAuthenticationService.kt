/*
 * Authenticates by email and password through the injected ILoginService and turns the outcome
 * into an IAuthResult carrying a user-facing message. On success, an Authorization header, if
 * present, is written to the LegacyTokenService token repo and the login time to the timestamp
 * repo, and a success message is returned either way. On failure, the message comes from the error
 * body, or from a generic resource string.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.utils.Result
import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import com.dormefen.kmmidentikit.services.IAuthResult
import com.dormefen.kmmidentikit.services.IAuthService
import com.dormefen.kmmidentikit.services.failure
import com.dormefen.kmmidentikit.services.success
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

private const val SUCCESS_MSG = "success_message"

private const val ERROR_MSG = "error_alert_message_3"

class LegacyAuthenticationService : IAuthService<String>, KoinComponent {

    companion object : Qualifier { // used as a Koin qualifier
        override val value = "LegacyAuthenticationService"
    }

    private val timestampRepo by inject<IWriteTimestampRepo>()

    /**
     * The token repo is the legacy token service bound under the name "LegacyTokenService".
     */
    private val tokenService by inject<IWriteTokenRepo>(named("LegacyTokenService"))

    private val loginService by inject<ILoginService>()

    override suspend fun authenticate(email: String, password: String): IAuthResult<String> {
        return when (val loginResponse = loginService.getLoginData(email, password)) {
            is Result.Success -> {

                // store the token and the login time in seconds
                loginResponse.value.headers()["Authorization"]?.let {
                    tokenService.set(it)
                    // Integer division turns epoch milliseconds into whole seconds, for example
                    // 12345 becomes 12. This runs only when the header exists, so the token and
                    // the time are always written together.
                    timestampRepo.set(System.currentTimeMillis() / 1000L)
                }

                return success(StringUtils.getStringRes(SUCCESS_MSG))
            }

            is Result.Failure -> {
                when {
                    loginResponse.reason.body() == null -> {
                        return failure(StringUtils.getStringRes(ERROR_MSG))
                    }
                    else -> {
                        val value: Login? = loginResponse.reason.body()
                        // Covers a body whose message field is null; the branch above already
                        // handles a missing body.
                        val msg: String = value?.message ?: StringUtils.getStringRes(ERROR_MSG)
                        return failure(msg)
                    }
                }
            }
        }
    }
}
