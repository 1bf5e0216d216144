package co.uk.dormefen.kmmkonnect.configuration

import co.uk.dormefen.kmmkonnect.identity.Brand

/**
 * The headers that identity and generic requests carry: JSON in and out, the bearer token, the client and the brand.
 */
object CommonHeaders {
    private class Header(override val key: String, override val value: String) : CommonHeader

    fun contentType(): CommonHeader = Header("Content-Type", "application/json")

    fun accept(): CommonHeader = Header("Accept", "application/json")

    fun authorization(token: String): CommonHeader = Header("Authorization", "Bearer $token")

    fun host(host: String): CommonHeader = Header("Host", host)

    fun clientType(): CommonHeader = Header("X-Client-Type", "android")

    fun brandType(brand: Brand): CommonHeader = Header("X-Brand", brand.name)
}
