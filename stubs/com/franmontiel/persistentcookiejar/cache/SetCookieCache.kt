// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), which is not
// served; only what this project calls, written from its callers.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/**
 * The in-memory cookie store of PersistentCookieJar: a set in which a cookie replaces an earlier
 * one with the same name, domain and path.
 */
class SetCookieCache : Iterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        newCookies.forEach { cookies[identity(it)] = it }
    }

    fun removeAll(oldCookies: Collection<Cookie>) {
        oldCookies.forEach { cookies.remove(identity(it)) }
    }

    override fun iterator(): Iterator<Cookie> = cookies.values.toList().iterator()

    private fun identity(cookie: Cookie) = "${cookie.name}|${cookie.domain}|${cookie.path}"
}
