/*
 * Describes an HTTPS request through overridable properties and turns them into a Ktor
 * HttpRequestBuilder; every property except url and path has a default: empty body, no headers,
 * GET and no query parameters.
 */
package co.uk.dormefen.networkfoundation

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.client.utils.EmptyContent
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path

interface Requestable {
    val url: String
    val path: String
    val body: Any?
        get() = EmptyContent
    val header: Map<String, String>
        get() = emptyMap()
    val httpMethod: io.ktor.http.HttpMethod
        get() = io.ktor.http.HttpMethod.Get
    val parameters: Map<String, String>
        get() = emptyMap()

    fun buildRequest(): HttpRequestBuilder {
        val existingUrl = URLBuilder()
        existingUrl.protocol = URLProtocol.HTTPS
        // url must be a bare host name, since it is assigned to host and the scheme is fixed to
        // HTTPS.
        existingUrl.host = this.url
        existingUrl.path(this.path)

        this.parameters.forEach { entry ->
            existingUrl.parameters.append(entry.key, entry.value)
        }

        return HttpRequestBuilder().apply {
            header.forEach { (key, value) ->
                headers.append(key, value)
            }
            method = this@Requestable.httpMethod
            // A null body is sent as NullBody; any other value, including the default
            // EmptyContent, is passed to setBody.
            when (val localBody = this@Requestable.body) {
                null -> {
                    setBody<Any>(NullBody)
                }
                is OutgoingContent -> {
                    setBody(localBody)
                }
                else -> {
                    setBody(localBody)
                }
            }
            // Protocol and host are copied from the URLBuilder above, while path and query
            // parameters are applied again from this object's properties.
            this.url {
                this.protocol = existingUrl.protocol
                this.host = existingUrl.host
                this.path(this@Requestable.path)
                this@Requestable.parameters.forEach { entry ->
                    this.parameters.append(entry.key, entry.value)
                }
            }
        }
    }

}
