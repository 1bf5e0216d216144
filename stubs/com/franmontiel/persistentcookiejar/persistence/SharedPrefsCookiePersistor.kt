// Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), which is not
// served; only what this project calls, written from its callers.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import okhttp3.Cookie
import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps cookies in the app's SharedPreferences, one entry per name, domain and path, each stored
 * as a small JSON object so it can be rebuilt after a restart.
 */
class SharedPrefsCookiePersistor(context: Context) {

    private val preferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> =
        preferences.all.values.mapNotNull { value -> (value as? String)?.let(::decode) }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.putString(key(it), encode(it)) }
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = preferences.edit()
        cookies.forEach { editor.remove(key(it)) }
        editor.apply()
    }

    private fun key(cookie: Cookie) = "${cookie.name}|${cookie.domain}|${cookie.path}"

    private fun encode(cookie: Cookie): String = JSONObject()
        .put(NAME, cookie.name)
        .put(VALUE, cookie.value)
        .put(EXPIRES_AT, cookie.expiresAt)
        .put(DOMAIN, cookie.domain)
        .put(PATH, cookie.path)
        .put(SECURE, cookie.secure)
        .put(HTTP_ONLY, cookie.httpOnly)
        .put(HOST_ONLY, cookie.hostOnly)
        .toString()

    /**
     * Entries are read back as the JSON that encode writes. The PersistentCookieJar library
     * instead stores each cookie as a hex string of a Java-serialized object, so any value it
     * wrote throws JSONException here and is dropped by loadAll.
     */
    private fun decode(stored: String): Cookie? = try {
        val json = JSONObject(stored)
        val builder = Cookie.Builder()
            .name(json.getString(NAME))
            .value(json.getString(VALUE))
            .expiresAt(json.getLong(EXPIRES_AT))
            .path(json.getString(PATH))
        val domain = json.getString(DOMAIN)
        if (json.getBoolean(HOST_ONLY)) builder.hostOnlyDomain(domain) else builder.domain(domain)
        if (json.getBoolean(SECURE)) builder.secure()
        if (json.getBoolean(HTTP_ONLY)) builder.httpOnly()
        builder.build()
    } catch (e: JSONException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    }

    private companion object {
        const val PREFERENCES_NAME = "CookiePersistence"
        const val NAME = "name"
        const val VALUE = "value"
        const val EXPIRES_AT = "expiresAt"
        const val DOMAIN = "domain"
        const val PATH = "path"
        const val SECURE = "secure"
        const val HTTP_ONLY = "httpOnly"
        const val HOST_ONLY = "hostOnly"
    }
}
