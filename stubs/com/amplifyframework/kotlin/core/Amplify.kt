// Stand-in for the Amplify Kotlin facade (com.amplifyframework:core-kotlin), which is not served;
// only what this project calls, written from its callers. It wraps the callback API of the real
// Amplify core (com.amplifyframework.core.Amplify).
package com.amplifyframework.kotlin.core

import android.app.Activity
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.AuthUserAttribute
import com.amplifyframework.auth.options.AuthSignInOptions
import com.amplifyframework.auth.result.AuthSignInResult
import com.amplifyframework.core.Amplify as CoreAmplify
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine entry point to Amplify: each call runs the matching call of the core Amplify category
 * and suspends until its result or error callback, returning the result or throwing the
 * AuthException. Plugins and configuration are set up through the core API as usual.
 */
object Amplify {
    val Auth: AuthFacade = AuthFacade { CoreAmplify.Auth }

    /** Suspending calls of the Auth category. */
    class AuthFacade internal constructor(private val category: () -> AuthCategory) {

        suspend fun signIn(username: String?, password: String?, options: AuthSignInOptions): AuthSignInResult =
            suspendCancellableCoroutine { continuation ->
                category().signIn(
                    username,
                    password,
                    options,
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }

        suspend fun signInWithWebUI(callingActivity: Activity): AuthSignInResult =
            suspendCancellableCoroutine { continuation ->
                category().signInWithWebUI(
                    callingActivity,
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }

        suspend fun fetchAuthSession(): AuthSession =
            suspendCancellableCoroutine { continuation ->
                category().fetchAuthSession(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }

        suspend fun fetchUserAttributes(): List<AuthUserAttribute> =
            suspendCancellableCoroutine { continuation ->
                category().fetchUserAttributes(
                    { continuation.resume(it) },
                    { continuation.resumeWithException(it) },
                )
            }
    }
}
