/*
 * Fetches maintenance-mode data from a client, caches it, and answers login and registration
 * questions from that cache. Each read uses the cached data when it is present. Otherwise it calls
 * fetchAndSetMaintenanceMode, which stores a successful result in the shared field. A failed fetch
 * leaves the cache as it was and yields false or a fallback string resource.
 */
package co.uk.dormefen.androidduo.login.service

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.utils.ContextApiProvider
import co.uk.dormefen.networkv4.client.MaintenanceModeClient
import co.uk.dormefen.networkv4.globaldatas.maintenancemode.LaunchMaintenanceModeData
import co.uk.dormefen.networkv4.utils.Result
import co.uk.dormefen.networkv4.utils.withResultContext

import com.google.common.base.Strings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

internal class MaintenanceModeService :
    KoinComponent,
    MaintenanceModeLoginReadService,
    MaintenanceModeRegistrationReadService,
    MaintenanceModeLoginWriteService {

    private val client: MaintenanceModeClient by inject()

    /**
     * Stays null until the first successful fetch. Each later success overwrites it, and nothing
     * shown resets it to null.
     */
    private var maintenanceMode: LaunchMaintenanceModeData? = null

    override suspend fun isLoginMaintenanceMode(): Boolean {
        // A fetch happens only when the cache is null or its answer is null. Otherwise no network
        // call is made.
        return maintenanceMode?.isLoginMaintenance()
            ?: fetchAndCheckLoginMaintenance()
    }

    override suspend fun fetchAndCheckLoginMaintenance(): Boolean {
        // Always fetches, ignoring the cache. A failed fetch gives false rather than an error.
        return fetchAndSetMaintenanceMode()?.isLoginMaintenance() ?: false
    }

    override suspend fun isRegistrationMaintenanceMode(): Boolean {
        return maintenanceMode?.androidRegistration
            ?: fetchAndCheckRegistrationMaintenance()
    }

    override suspend fun fetchAndCheckRegistrationMaintenance(): Boolean {
        return fetchAndSetMaintenanceMode()?.androidRegistration ?: false
    }

    override suspend fun getLoginMaintenanceTitle(): String {
        return maintenanceMode?.getLoginTitle()?.let {
            // safeGetText always returns a non-null String, so the fetch after the elvis runs only
            // when the cache or its title is null. A cached empty title gets the fallback resource
            // without refetching.
            safeGetText(text = it, alternativeResource = R.string.maintenance_mode_back_text)
        } ?: safeGetText(
            text = fetchAndSetMaintenanceMode()?.getLoginTitle(),
            alternativeResource = R.string.maintenance_mode_back_text,
        )
    }

    override suspend fun getLoginMaintenanceText(): String {
        return maintenanceMode?.getLoginMessage()?.let {
            safeGetText(text = it, alternativeResource = R.string.maintenance_mode_login_text)
        } ?: safeGetText(
            text = fetchAndSetMaintenanceMode()?.getLoginMessage(),
            alternativeResource = R.string.maintenance_mode_login_text,
        )
    }

    override suspend fun getRegistrationMaintenanceTitle(): String {
        return maintenanceMode?.registrationTitle?.let {
            safeGetText(text = it, alternativeResource = R.string.maintenance_mode_registration)
        } ?: safeGetText(
            text = fetchAndSetMaintenanceMode()?.registrationTitle,
            alternativeResource = R.string.maintenance_mode_registration,
        )
    }

    override suspend fun getRegistrationMaintenanceText(): String {
        return maintenanceMode?.registrationMessage?.let {
            safeGetText(text = it, alternativeResource = R.string.maintenance_mode_try_later_text)
        } ?: safeGetText(
            text = fetchAndSetMaintenanceMode()?.registrationMessage,
            alternativeResource = R.string.maintenance_mode_try_later_text,
        )
    }

    /**
     * The trailing lambda yields Result.Failure(null). fetchAndSetMaintenanceMode turns any
     * non-Success result into null.
     */
    private suspend fun getMaintenanceMode() = withResultContext(block = { client.getLaunchMaintenanceMode() }) {
        Result.Failure(null)
    }

    /**
     * Runs the network call on the IO dispatcher. It unwraps the doubly nested success value and
     * caches it before returning.
     */
    private suspend fun fetchAndSetMaintenanceMode() = withContext(Dispatchers.IO) {
        val result = getMaintenanceMode()
        if (result is Result.Success) {
            result.value.value.also {
                maintenanceMode = it
            }
        } else {
            null
        }
    }

    // Falls back to the given string resource when the text is null or empty.
    private fun safeGetText(text: String?, alternativeResource: Int): String =
        if (Strings.isNullOrEmpty(text)) {
            get<ContextApiProvider>().getString(alternativeResource)
        } else {
            // text is non-null here because isNullOrEmpty returned false, so the elvis only
            // satisfies the type checker.
            text ?: ""
        }

    override suspend fun setLoginMaintenanceMode() {
        // Refreshes the cache and discards the fetched value.
        fetchAndSetMaintenanceMode()
    }
}
