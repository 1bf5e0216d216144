/*
 * Tests IdentityClient with a Responsable fake that records each request it is given and then
 * fails it, so the tests can inspect what would have gone out without any network. client(token)
 * builds a client whose bearer token is fixed and whose basic token is always null.
 */
package co.uk.dormefen.kmmkonnect.identity

import co.uk.dormefen.kmmkonnect.authentication.ITokenRetriever
import co.uk.dormefen.networkfoundation.ApiException
import co.uk.dormefen.networkfoundation.Requestable
import co.uk.dormefen.networkfoundation.Responsable
import co.uk.dormefen.networkfoundation.ResponseData
import kotlin.reflect.KClass
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

class IdentityClientTest {
    private val sent = mutableListOf<Requestable>()
    private val recorder = object : Responsable {
        override suspend fun <Rq : Requestable, Rs : Any> makeRequest(request: Rq, clazz: KClass<Rs>): Rs {
            sent += request
            // Every request fails after it is recorded, so user() never returns normally, and the
            // second test wraps it in runCatching to reach the recorded request.
            throw ApiException.defaultValue()
        }

        override suspend fun <Rq : Requestable> makeRawRequest(request: Rq): ResponseData = ResponseData(500)
    }

    private fun client(token: String?) = IdentityClient(
        object : ITokenRetriever {
            override suspend fun getBasicToken(): String? = null
            override suspend fun getBearerToken(): String? = token
        },
        IdentityEnvironment.Staging,
        Brand.BLC_AU,
        recorder
    )

    @Test
    fun `without a token no request goes out and the call fails as unauthorised`() = runBlocking {
        try {
            client(null).user()
            fail("expected ApiException")
        } catch (e: ApiException) {
            assertEquals(401, e.statusCode)
        }
        assertTrue(sent.isEmpty())
    }

    @Test
    fun `the user request goes to the brand's host with the bearer token`() = runBlocking {
        runCatching { client("abc").user() }

        val request = sent.single()
        assertEquals("user", request.path)
        assertEquals("Bearer abc", request.header["Authorization"])
        // The Host header carries the same value as the request's url field, and the built URL
        // below is https plus that host plus the user path.
        assertEquals(request.url, request.header["Host"])
        assertEquals("https://${request.url}/user", request.buildRequest().url.buildString())
    }
}
