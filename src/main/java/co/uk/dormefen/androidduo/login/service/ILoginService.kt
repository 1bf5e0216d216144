/*
 * Contract for a suspending login call whose success and failure both carry the raw Retrofit
 * response.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.networkv4.globaldatas.login.Login
import co.uk.dormefen.networkv4.utils.Result
import retrofit2.Response

interface ILoginService {
    suspend fun getLoginData(email: String, password: String): Result<Response<Login>, Response<Login>>
}
