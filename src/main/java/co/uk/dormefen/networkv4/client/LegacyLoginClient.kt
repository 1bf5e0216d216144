/*
 * Retrofit login call that sends encoded credentials as headers and mode and version as query
 * parameters, returning the raw Response so callers can check the status themselves.
 */
package co.uk.dormefen.networkv4.client

import co.uk.dormefen.networkv4.globaldatas.login.Login
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

const val LOGIN_URI = "user/login.php"

private const val USERNAME_HEADER = "X-Duo-User"

private const val PASSWORD_HEADER = "X-Duo-Password"

private const val MODE = "mode"

private const val VERSION = "version"

interface LegacyLoginClient {
    @GET(LOGIN_URI)
    suspend fun legacyLogin(
        @Header(USERNAME_HEADER) encodedUsername: String,
        @Header(PASSWORD_HEADER) encodedPassword: String,
        @Query(MODE) mode: Int = 1,
        @Query(VERSION) version: Int
    ): Response<Login>
}
