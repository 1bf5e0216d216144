/*
 * Backs a screen where a six-digit authenticator code is entered, read from the clipboard or
 * handed in directly, then used to enable, confirm, request or verify two-factor authentication
 * for the current userId. Each action enqueues an asynchronous TwoFactorClient call with bound
 * success and failure handlers, and those handlers log analytics and post a Boolean to the
 * LiveData the screen observes. The enable path reads the stored installation location both when
 * it starts and when its result arrives, so its start event and its end or error event describe
 * the same device choice.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.viewmodel

import android.app.Application
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.networkv4.client.HelpClient
import co.uk.dormefen.networkv4.client.TwoFactorClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorConfirmResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorEnableResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorRequestResponse
import co.uk.dormefen.networkv4.globaldatas.twofactor.TwoFactorVerifyResponse
import co.uk.dormefen.androidduo.login.HelpAwareViewModel
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.GAuthInstallationLocation
import co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.getGAuthInstallationLocation
import co.uk.dormefen.androidduo.services.userId
import co.uk.dormefen.androidduo.utils.TextValidator

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.Response

import kotlin.text.Regex

class TwoFactorAuthenticationCodeViewModel(
    application: Application
) : AndroidViewModel(application),
    KoinComponent,
    HelpAwareViewModel {
    private val clipboardManager: ClipboardManager by inject()
    private val twoFactorClient: TwoFactorClient by inject()

    var isForce = false

    /**
     * Private preferences file, read here only through getGAuthInstallationLocation to choose
     * which enable analytics events are logged.
     */
    private val sharedPreferences =
        application.applicationContext.getSharedPreferences("SHARED_PREFERENCES_GAUTH", Context.MODE_PRIVATE)

    // Accepts a six-digit authenticator code
    private object GAuthCodeValidator : TextValidator {
        override fun isValid(text: String): Boolean {
            return regex.matches(text)
        }

        // matches requires the whole string to fit, so "123456" passes while "1234567", "12345" or
        // " 123456" fail; the group does not change what matches.
        private val regex = Regex("(\\d{6})")
    }

    /**
     * Nullable and set through postValue, so both the clipboard path and didReadAuthenticationCode
     * can update it from any thread.
     */
    val code = MutableLiveData<String?>()

    /**
     * Returns without posting when there is no clip or it is not plain text, and reads only the
     * first item; text the validator rejects is dropped, so code keeps its previous value.
     */
    fun getCode(validator: TextValidator) {
        when {
            !clipboardManager.hasPrimaryClip() -> {
                return
            }
            // Comparing with true treats a null description the same as a non-text clip.
            clipboardManager.primaryClipDescription?.hasMimeType(MIMETYPE_TEXT_PLAIN) != true -> {
                return
            }
        }

        val primaryClipText = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
            ?: return
        if (validator.isValid(primaryClipText)) {
            code.postValue(primaryClipText)
        }
    }

    fun didReadAuthenticationCode(authCode: String) {
        code.postValue(authCode)
    }

    val codeValidity = MutableLiveData<Boolean>()

    /**
     * A null code always counts as invalid; with GAuthCodeValidator, "12345" posts false and
     * "654321" posts true.
     */
    fun validateCode(validator: TextValidator, code: String?) {
        if (code == null) {
            codeValidity.postValue(false)
        } else {
            codeValidity.postValue(validator.isValid(code))
        }
    }

    val enabled = MutableLiveData<Boolean>()
    /**
     * Any stored location other than Here is logged as installation on another device.
     */
    fun enable(secret: String, totp: String) {
        val gAuthInstallationLocation = sharedPreferences.getGAuthInstallationLocation()
        val startEvent = when (gAuthInstallationLocation) {
            GAuthInstallationLocation.Here -> AnalyticsEvent.GauthEnableInstallOnThisDeviceStarted
            else -> AnalyticsEvent.GauthEnableInstallOnAnotherDeviceStarted
        }
        logEvent(startEvent)
        val call = twoFactorClient.enable(secret, totp, userId)
        call.enqueue(MyCallBackImpl(this::onEnableSuccess, this::onEnableFailure))
    }

    val confirmed = MutableLiveData<Boolean>()
    fun confirm(totp: String) {
        val call = twoFactorClient.confirm(totp, userId)
        call.enqueue(MyCallBackImpl(this::onConfirmSuccess, this::onConfirmFailure))
    }

    val requested = MutableLiveData<Boolean>()
    fun request() {
        logEvent(AnalyticsEvent.GauthGetCodeProcessStarted)
        val call = twoFactorClient.request(userId)
        call.enqueue(MyCallBackImpl(this::onRequestSuccess, this::onRequestFailure))
    }

    val verified = MutableLiveData<Boolean>()
    fun verify(totp: String) {
        logEvent(AnalyticsEvent.GauthDeleteProcessStarted)
        val call = twoFactorClient.verify(totp, userId)
        // Verify is the only call given a third handler, so unauthenticated responses are reported
        // separately from other failures.
        call.enqueue(MyCallBackImpl(this::onVerifySuccess, this::onVerifyFailure, this::onVerifyUnauthenticated))
    }

    override val helpClient: HelpClient by inject()

    /**
     * Re-reads the location instead of caching it from enable, so the end event matches the start
     * event only while the preference is unchanged; the response body is ignored and enabled
     * becomes true.
     */
    private fun onEnableSuccess(response: Response<TwoFactorEnableResponse>) {
        val gAuthInstallationLocation = sharedPreferences.getGAuthInstallationLocation()
        val endEvent = when (gAuthInstallationLocation) {
            GAuthInstallationLocation.Here -> AnalyticsEvent.GauthEnableInstallOnThisDeviceEnded
            else -> AnalyticsEvent.GauthEnableOnAnotherDeviceEnded
        }
        logEvent(endEvent)
        enabled.postValue(true)
    }

    /**
     * Posts false so observers of enabled learn that the call failed, after the matching error
     * event is logged.
     */
    private fun onEnableFailure(response: Response<TwoFactorEnableResponse>) {
        val gAuthInstallationLocation = sharedPreferences.getGAuthInstallationLocation()
        val errorEvent = when (gAuthInstallationLocation) {
            GAuthInstallationLocation.Here -> AnalyticsEvent.GauthEnableInstallOnThisDeviceError
            else -> AnalyticsEvent.GauthEnableOnAnotherDeviceError
        }
        logEvent(errorEvent)
        enabled.postValue(false)
    }

    /**
     * A successful call alone is not enough: confirmed is true only when body.value.status is
     * true, and a missing body or value posts false.
     */
    private fun onConfirmSuccess(response: Response<TwoFactorConfirmResponse>) {
        if (response.body()?.value?.status == true) {
            confirmed.postValue(true)
        } else {
            confirmed.postValue(false)
        }
    }

    private fun onConfirmFailure(response: Response<TwoFactorConfirmResponse>) {
        confirmed.postValue(false)
    }

    /**
     * Ends the event sequence begun in request and ignores the response body.
     */
    private fun onRequestSuccess(response: Response<TwoFactorRequestResponse>) {
        logEvent(AnalyticsEvent.GauthGetCodeProcessEnded)
        requested.postValue(true)
    }

    private fun onRequestFailure(response: Response<TwoFactorRequestResponse>) {
        logEvent(AnalyticsEvent.GauthGetCodeProcessError)
        requested.postValue(false)
    }

    /**
     * Logs the end of the delete process begun in verify.
     */
    private fun onVerifySuccess(response: Response<TwoFactorVerifyResponse>) {
        logEvent(AnalyticsEvent.GauthDeleteProcessEnded)
        verified.postValue(true)
    }

    private fun onVerifyFailure(response: Response<TwoFactorVerifyResponse>) {
        logEvent(AnalyticsEvent.GauthDeleteProcessError)
        verified.postValue(false)
    }

    /**
     * Posts the same false as onVerifyFailure but logs no error event, so this outcome is absent
     * from the delete analytics.
     */
    private fun onVerifyUnauthenticated(response: Response<TwoFactorVerifyResponse>) {
        verified.postValue(false)
    }
}
