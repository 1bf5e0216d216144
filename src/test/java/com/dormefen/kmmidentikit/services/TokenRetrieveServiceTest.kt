/*
 * Tests TokenRetrieveService with fakes whose validation and refresh results are fixed per test
 * and whose writes land in the fields below. The three cases cover Refresh followed by a
 * successful refresh (the token and time are stored), Invalid (returned as it is, with no
 * refresh), and Refresh followed by a failed refresh (nothing is stored). refreshCalls shows
 * whether the refresh service was consulted at all.
 */
package com.dormefen.kmmidentikit.services

import com.dormefen.kmmidentikit.repos.IWriteTimestampRepo
import com.dormefen.kmmidentikit.repos.IWriteTokenRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenRetrieveServiceTest {
    private var storedToken: String? = null
    private var storedTimestamp: Long? = null
    private var refreshCalls = 0

    /**
     * Each call builds a new service over the same fields; JUnit makes a new test instance for
     * each test, so the fields start empty every time.
     */
    private fun service(validation: ITokenResult, refresh: ITokenResult) = TokenRetrieveService(
        timestampService = object : ITokenValidationService {
            override suspend fun validate() = validation
        },
        writeTokenRepo = object : IWriteTokenRepo {
            override fun set(token: String) { storedToken = token }
        },
        writeTimestampRepo = object : IWriteTimestampRepo {
            override fun set(timestamp: Long) { storedTimestamp = timestamp }
        },
        refreshService = object : ITokenRefreshService {
            override suspend fun refreshToken(): ITokenResult { refreshCalls++; return refresh }
        }
    )

    @Test
    fun `a token that needs refreshing is refreshed and stored with the time`() = runBlocking {
        // before is in seconds and is taken before get(), so the check only proves that a
        // timestamp no earlier than that second was written.
        val before = System.currentTimeMillis() / 1000
        val result = service(ITokenResult.Refresh, ITokenResult.Valid("fresh")).get()

        assertEquals(ITokenResult.Valid("fresh"), result)
        assertEquals(1, refreshCalls)
        assertEquals("fresh", storedToken)
        assertTrue(storedTimestamp!! >= before)
    }

    @Test
    fun `an invalid token is neither refreshed nor stored`() = runBlocking {
        // The refresh result here would be a valid token, so a zero refreshCalls shows that an
        // Invalid validation is returned without trying a refresh.
        val result = service(ITokenResult.Invalid, ITokenResult.Valid("unused")).get()

        assertEquals(ITokenResult.Invalid, result)
        assertEquals(0, refreshCalls)
        assertNull(storedToken)
    }

    @Test
    fun `a failed refresh stores nothing`() = runBlocking {
        val result = service(ITokenResult.Refresh, ITokenResult.Invalid).get()

        assertEquals(ITokenResult.Invalid, result)
        assertNull(storedToken)
        // A refresh that comes back Invalid must leave both the token and the timestamp unwritten,
        // and the Invalid result is passed on to the caller.
        assertNull(storedTimestamp)
    }
}
