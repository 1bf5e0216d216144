/*
 * Wraps an Amplitude Experiment client with a per-flag memo of variant values. initialise builds
 * the client from a key supplied by the key service, and subscribes to logout so that both caches
 * are cleared. fetchVariants stores the user that later single-flag fetches use, while
 * fetchVariantsByDeviceId fetches without keeping its user. getFlagVariantValue fetches a flag
 * only on its first lookup, blocking the caller, and then serves it from experimentCache.
 * isTreatmentVariant and isEnabled compare that value to fixed strings.
 */
package co.uk.dormefen.androidduo.services.amplitude

import android.app.Application
import android.util.Log

import co.uk.dormefen.androidduo.services.IObfuscatedKeyService
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExperimentService
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.Subscriber
import co.uk.dormefen.corecommon.utils.events.GlobalGenericEvents

import com.amplitude.experiment.Experiment
import com.amplitude.experiment.ExperimentClient
import com.amplitude.experiment.ExperimentConfig
import com.amplitude.experiment.ExperimentUser
import com.amplitude.experiment.FetchOptions
import com.google.gson.Gson

import kotlinx.coroutines.runBlocking

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * EU evaluation endpoint, given to the client as its server URL.
 */
private const val SERVER_URL = "https://api.lab.eu.amplitude.com/"

class AmplitudeExperimentService :
    IAmplitudeExperimentService,
    KoinComponent {

    private val keyService: IObfuscatedKeyService by inject()
    /**
     * Maps flag name to variant value; a stored null still counts as cached, so that flag is not
     * refetched until logout.
     */
    private val experimentCache: HashMap<String, String?> = hashMapOf()
    /**
     * Assigned only by fetchVariants and read by the single-flag fetch in resolveCache.
     */
    private var experimentUser: ExperimentUser? = null
    private var experiment: ExperimentClient? = null
    private val gson: Gson by inject()
    val eventBus: GlobalEventBus by inject()

    override fun initialise(context: Application) {
        experiment = Experiment.initializeWithAmplitudeAnalytics(
            context,
            keyService.getKey(AmplitudeExperimentKeys.Key),
            ExperimentConfig.builder()
                .serverUrl(SERVER_URL)
                .build()
        )
        // Cached variants belong to the signed-in user, so drop them on logout
        eventBus.subscribe(
            GlobalGenericEvents.LogoutEvent::class.java,
            object : Subscriber<GlobalGenericEvents.LogoutEvent> {
                override fun receive(event: GlobalGenericEvents.LogoutEvent) {
                    clearExperimentCache()
                }
            }
        )
    }

    /**
     * Empties both the local map and the client's stored variants, so no earlier user's value
     * survives in either.
     */
    private fun clearExperimentCache() {
        experimentCache.clear()
        experiment?.clear()
    }

    override fun fetchVariants(userId: String) {
        experimentUser = ExperimentUser.builder()
            .userId(userId)
            .userProperty("premium", true)
            .build()
        try {
            // get() waits for the fetch to finish; errors are only printed, so callers cannot tell
            // failure from success.
            experiment?.fetch(experimentUser)?.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fetchVariantsByDeviceId(deviceId: String, userId: String) {
        // This local shadows the field, so the device-scoped user is not reused by later fetches
        // in resolveCache.
        val experimentUser = ExperimentUser.builder()
            .deviceId(deviceId)
            .userId(userId)
            .userProperty("premium", true)
            .build()

        try {
            experiment?.fetch(experimentUser)?.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getFlagVariantValue(experimentName: String): String? {
        resolveCache(experimentName)
        return experimentCache[experimentName]
    }

    private fun resolveCache(experimentName: String) {
        // Example: the first lookup of "checkout" misses, fetches only that flag and stores it; a
        // second lookup just logs the cached value.
        when (experimentCache.containsKey(experimentName)) {
            false -> {
                // Blocks the calling thread until the network fetch ends.
                runBlocking {
                    try {
                        experiment
                            ?.fetch(experimentUser, FetchOptions(listOf(experimentName)))
                            ?.get()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                Log.d("AMPLITUDE_FETCHED", "Variant = $experimentName")
                // Runs even after a failed fetch, so whatever the client holds, possibly null,
                // becomes the cached value.
                experimentCache[experimentName] = experiment?.variant(experimentName)?.value
            }
            true -> {
                Log.d("AMPLITUDE_CACHED", "Variant = $experimentName - ${experimentCache[experimentName]}")
            }
        }
    }

    override fun <T> getFlagVariantPayload(experimentName: String, clazz: Class<T>): T? {
        // Reads the client directly, bypassing experimentCache and fetching nothing; the payload's
        // toString text is parsed by Gson into clazz.
        return experiment?.variant(experimentName)?.payload?.let {
            gson.fromJson(it.toString(), clazz)
        }
    }

    override fun isTreatmentVariant(experimentName: String): Boolean {
        val variant = getFlagVariantValue(experimentName)
        // With the constant first, a null variant gives false.
        return "treatment" == variant
    }

    override fun isEnabled(experimentName: String): Boolean {
        val variant = getFlagVariantValue(experimentName)
        // Only an exact "on" counts; null or any other value is false.
        return "on" == variant
    }
}
