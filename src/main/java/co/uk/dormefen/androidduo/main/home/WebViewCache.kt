package co.uk.dormefen.androidduo.main.home

import java.time.Clock

class WebViewCache(
    private val cacheExpiryTime: Long = THRESHOLD,
    private val clock: () -> Clock
) {

    /**
     * Entries are keyed by tag and method, so GET and POST for one tag are stored separately.
     * Calling set again with the same key overwrites the entry.
     */
    private val cache = mutableMapOf<Pair<String, String>, CacheEntry>()

    /**
     * [set]
     * Set cache entry at timestamp of request with given html response
     *
     * @param tag String path folder
     * @param method specifies GET or another http method.
     * @param response html response
     */
    fun set(tag: String, method: String = "GET", response: String) =
        cache.set(tag to method, CacheEntry(clock().millis(), tag, response, method))

    /**
     * [get]
     * Get response for given cache entry if response haven't expired else use null
     *
     * @param tag String path folder
     * @param method specifies GET or another http method.
     * @return html response if cache entry isn't expired
     */
    fun get(tag: String, method: String = "GET"): String? = cache[tag to method]?.let {
        // An entry stored at 1_000 ms and read at 181_000 ms gives an age of 180_000, which is not
        // below the threshold, so null is returned. Expired entries are never removed from the
        // map.
        if (clock().millis() - it.lastRequested < cacheExpiryTime) it.response else null
    }

    private data class CacheEntry(
        val lastRequested: Long,
        val tag: String,
        val response: String,
        val method: String = "GET"
    ) {

        /**
         * Equality ignores both response and method.
         */
        override fun equals(other: Any?): Boolean {
            return (other is CacheEntry) && (other.lastRequested == lastRequested) && (other.tag == tag)
        }

        override fun hashCode(): Int = 31 * lastRequested.hashCode() + tag.hashCode()
    }

    companion object {
        private const val THRESHOLD = 180_000L // 3 minutes
    }
}
