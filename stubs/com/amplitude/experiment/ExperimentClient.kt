// Stand-in for the Amplitude Experiment Android client (com.amplitude.experiment), which is not
// served; only what this project calls, written from its callers.
package com.amplitude.experiment

import java.io.File
import java.io.InputStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import org.json.JSONObject

/**
 * Experiment client whose "server" is a data file: each fetch reads the variants from it and keeps
 * them until [clear] or the next fetch; [variant] answers from what was fetched.
 *
 * The file is a JSON object keyed by flag key, each entry `{"value": "...", "payload": {...}}`
 * (payload optional). It is the file named by the system property [VARIANTS_FILE_PROPERTY] when
 * that is set, else the class path resource [VARIANTS_RESOURCE] (stubs/com/amplitude/experiment/
 * variants.json). The same variants are answered for every user.
 */
class ExperimentClient internal constructor(val config: ExperimentConfig) {

    private val variants = mutableMapOf<String, Variant>()

    /** Fetches the variants of all flags, or of [options]' flags only, for [user]. */
    fun fetch(user: ExperimentUser?, options: FetchOptions? = null): Future<ExperimentClient> {
        val result = CompletableFuture<ExperimentClient>()
        try {
            val fetched = readVariants()
            synchronized(variants) {
                val keys = options?.flagKeys
                if (keys == null) {
                    variants.clear()
                    variants.putAll(fetched)
                } else {
                    keys.forEach { key -> fetched[key]?.let { variants[key] = it } ?: variants.remove(key) }
                }
            }
            result.complete(this)
        } catch (e: Exception) {
            result.completeExceptionally(e)
        }
        return result
    }

    /** The fetched variant of [key], or an empty variant (null value) when there is none. */
    fun variant(key: String): Variant = synchronized(variants) { variants[key] } ?: Variant()

    /** Forgets every fetched variant. */
    fun clear() {
        synchronized(variants) { variants.clear() }
    }

    private fun readVariants(): Map<String, Variant> {
        val text = openVariants()?.use { it.readBytes().toString(Charsets.UTF_8) } ?: return emptyMap()
        val json = JSONObject(text)
        return json.keys().asSequence().associateWith { key ->
            val entry = json.getJSONObject(key)
            Variant(
                value = if (entry.isNull("value")) null else entry.getString("value"),
                payload = entry.opt("payload")?.takeUnless { it == JSONObject.NULL },
            )
        }
    }

    private fun openVariants(): InputStream? {
        System.getProperty(VARIANTS_FILE_PROPERTY)?.let { return File(it).inputStream() }
        return ExperimentClient::class.java.classLoader?.getResourceAsStream(VARIANTS_RESOURCE)
    }

    companion object {
        /** System property naming a variants file to use instead of the class path one. */
        const val VARIANTS_FILE_PROPERTY = "amplitude.experiment.variants"

        /** Class path location of the variants file. */
        const val VARIANTS_RESOURCE = "com/amplitude/experiment/variants.json"
    }
}
