package co.uk.dormefen.networkfoundation

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.request
import io.ktor.client.statement.bodyAsText
import java.io.IOException
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

/**
 * Responsable over a Ktor client: sends what a Requestable builds and returns the status and body text, or the body
 * decoded from JSON into the asked class. A status outside 2xx becomes an ApiException with the server's
 * ErrorDetails; no connection gives ApiException.defaultValue().
 */
class Response(private val client: HttpClient = HttpClient(OkHttp)) : Responsable {
    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun <Rq : Requestable, Rs : Any> makeRequest(request: Rq, clazz: KClass<Rs>): Rs {
        val data = makeRawRequest(request)
        if (data.statusCode !in 200..299) {
            val details = runCatching { json.decodeFromString(ErrorDetails.serializer(), data.bodyAsText.orEmpty()) }
                .getOrElse { ErrorDetails(data.bodyAsText.orEmpty()) }
            throw ApiException(details).apply { statusCode = data.statusCode }
        }
        @Suppress("UNCHECKED_CAST")
        return json.decodeFromString(serializer(clazz.java) as KSerializer<Rs>, data.bodyAsText.orEmpty())
    }

    override suspend fun <Rq : Requestable> makeRawRequest(request: Rq): ResponseData {
        val response = try {
            client.request(request.buildRequest())
        } catch (e: IOException) {
            throw ApiException.defaultValue()
        }
        return ResponseData(response.status.value, response.bodyAsText())
    }
}
