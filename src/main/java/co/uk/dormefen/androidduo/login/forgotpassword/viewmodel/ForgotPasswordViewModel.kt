/*
 * Sends forgot-password requests through the injected client. resetPassword Base64-encodes the
 * email and/or mobile it is given and starts a reset, while setNewPassword encodes the new
 * password and sends it with an auth code. Both requests are enqueued asynchronously and report
 * back through the caller's callbacks, wrapped in MyCallBackImpl. A successful set also clears the
 * stored login data and disables biometrics.
 */
package co.uk.dormefen.androidduo.login.forgotpassword.viewmodel

import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.dao.LoginDAO
import co.uk.dormefen.networkv4.globaldatas.appdata.AppDataStatus
import co.uk.dormefen.androidduo.services.AppDataService
import co.uk.dormefen.networkv4.client.ForgotPasswordClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.login.ForgotPassword
import co.uk.dormefen.networkv4.services.IBase64
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class ForgotPasswordViewModel : ViewModel(), KoinComponent {

    private val forgotPasswordClient: ForgotPasswordClient by inject()
    private val loginRepo: LoginDAO by inject()
    private val appDataService: AppDataService by inject()
    /**
     * These two fields are public and hold the plain, unencoded values; within this class they
     * change only when resetPassword gets a non-null argument.
     */
    var mobile: String? = null
    var email: String? = null
    private val base64Utils: IBase64 by inject()

    fun resetPassword(
        email: String? = null,
        mobile: String? = null,
        onSuccess: (Response<ForgotPassword>) -> Unit,
        onFail: (Response<ForgotPassword>) -> Unit
    ) {
        // Only a non-null value is stored and encoded; a null argument leaves the stored field
        // unchanged. A null email is sent to reset as empty text, a null mobile as null.
        val encodedEmail = email?.let {
            this.email = it
             base64Utils.toBase64String(it)
        }
        val encodedMobile = mobile?.let {
            this.mobile = it
            base64Utils.toBase64String(it)
        }
        forgotPasswordClient.reset(encodedEmail.orEmpty(), encodedMobile).enqueue(
            MyCallBackImpl(
                onSuccess = onSuccess,
                onError = onFail
            )
        )
    }

    fun setNewPassword(
        authCode: String,
        newPassword: String,
        onSuccess: (Response<ForgotPassword>) -> Unit,
        onFail: (Response<ForgotPassword>) -> Unit
    ) {
        // Only the password is encoded; the auth code is passed on exactly as given.
        val encodedPassword = base64Utils.toBase64String(newPassword)
        // The caller's onSuccess runs before passwordResetSuccess, so it still sees the old login
        // data; a failed request skips the cleanup entirely.
        forgotPasswordClient.set(authCode, encodedPassword).enqueue(
            MyCallBackImpl(
                onSuccess = {
                    onSuccess(it)
                    passwordResetSuccess()
                },
                onError = onFail
            )
        )
    }

    /**
     * Called here after a successful setNewPassword; it deletes the saved login record through
     * LoginDAO and marks biometrics as DISABLED in the app data service.
     */
    fun passwordResetSuccess() {
        loginRepo.delete()
        appDataService.updateBiometricsStatus(AppDataStatus.DISABLED)
    }
}
