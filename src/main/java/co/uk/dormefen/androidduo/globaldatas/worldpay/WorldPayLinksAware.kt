/*
 * Turns a raw "_links" map into typed links and finds one by Type, so each implementer only has to
 * supply the map.
 */
package co.uk.dormefen.androidduo.globaldatas.worldpay

interface WorldPayLinksAware {
    val links: Map<String, Any>

    // Only map-valued entries become links; their "href" is required
    val items: List<WorldPayLink>
        get() = links.mapNotNull {
            val value = it.value as? Map<*, *>
            value?.let { value ->
                WorldPayLink(it.key, value["href"] as String)
            }
        }

    /**
     * Returns the first link whose key matches, or null if none does; items is rebuilt on every
     * call.
     */
    fun getLinkOrNull(type: WorldPayLink.Type) = items.firstOrNull {
        it.key == type.key
    }
}
