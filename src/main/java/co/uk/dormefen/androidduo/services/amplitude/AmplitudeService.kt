/*
 * Wraps an Amplitude analytics client, built by an injected factory, behind logging, user id and
 * reset calls. `initialize` must run first: until it stores the client, every other call is
 * skipped through the null-safe `amplitude?`. `initialize` also makes sure the stored app data
 * holds a device id, generating a random UUID only when none exists. `setUserId` can attach an
 * observer that hears the next user id change and then detaches itself.
 */
package co.uk.dormefen.androidduo.services.amplitude

import android.content.Context

import co.uk.dormefen.androidduo.repository.AppDataRepository
import co.uk.dormefen.androidduo.services.IObfuscatedKeyService
import co.uk.dormefen.androidduo.services.amplitude.analytics.AmplitudeUserIdObserver
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeFactory
import co.uk.dormefen.androidduo.services.amplitude.analytics.IAmplitudeService

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.DefaultTrackingOptions
import com.amplitude.core.ServerZone
import com.dormefen.kmmlumberjack.IEvent

import java.util.UUID

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AmplitudeService : IAmplitudeService, KoinComponent {

    private val keyService: IObfuscatedKeyService by inject()
    private val amplitudeFactory: IAmplitudeFactory by inject()
    private val appDataRepository: AppDataRepository by inject()
    private var amplitude: Amplitude? = null

    /**
     * Falls back to "Unknown" when the stored record has no id, for example when read before
     * `initialize` has saved one.
     */
    val deviceId: String
        get() = appDataRepository.get().deviceId ?: "Unknown"

    override fun initialize(context: Context) {
        val amplitudeConfiguration =
            Configuration(
                apiKey = keyService.getKey(AmplitudeKeys.Key),
                context = context,
                defaultTracking = DefaultTrackingOptions(
                    sessions = true,
                    appLifecycles = true
                ),
                serverZone = ServerZone.EU
            )

        amplitude = amplitudeFactory.getAmplitude(amplitudeConfiguration)
        val appDataEntity = appDataRepository.get()
        // Writes only when the id is absent, so once an id is stored, later calls to `initialize`
        // leave it unchanged.
        if (appDataEntity.deviceId == null) {
            appDataEntity.deviceId = UUID.randomUUID().toString()
            appDataRepository.insert(appDataEntity)
        }
    }

    override fun log(event: IEvent) {
        // Before `initialize`, `amplitude` is null and the event is dropped without error.
        amplitude?.track(event.name, event.properties)
    }

    override fun setUserId(id: String, userIdObserver: AmplitudeUserIdObserver?) {
        // The listener is added before the user id is set, so it is already registered when
        // Amplitude reports that change; the decorator then removes it.
        userIdObserver?.let {
            amplitude?.idContainer?.identityManager?.addIdentityListener(
                SingleUseIdentityListenerDecorator(
                    it,
                    amplitude
                )
            )
        }
        amplitude?.setUserId(id)
    }

    override fun reset() {
        amplitude?.reset()
    }
}
