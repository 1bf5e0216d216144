// Local stand-in for the Auth0 tenant that the app's Auth0 sign-in talks to (AUTH0_DOMAIN, served on the backend's
// HTTPS listener for AUTH0_HOST): the universal login page (/authorize, a plain form checked against the backend's
// users), the code exchange with its PKCE check and the refresh (/oauth/token), /userinfo, the logout (/v2/logout)
// and the signing keys (/.well-known/jwks.json). Id tokens are RS256-signed with a key pair made at start; they go
// into the backend's token store, so the backend's bearer check accepts them until they expire or the login session
// is logged out.
package duobackend

import java.math.BigInteger
import java.net.URLEncoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.UUID

const val AUTH0_HOST = "auth0.duo.local"
private const val ISSUER = "https://$AUTH0_HOST/"
private const val TOKEN_SECONDS = 3600L
private const val SESSION_COOKIE = "auth0"

/** A login session (the tenant's cookie session): the tokens issued under it and the refresh token, if any. */
class Auth0Session(val userId: Int, val clientId: String, val sid: String = UUID.randomUUID().toString()) {
    val tokens: MutableSet<String> = mutableSetOf()
    var refreshToken: String? = null
}

/** A code handed out by /authorize, waiting to be exchanged at /oauth/token. */
class Auth0Code(val session: Auth0Session, val redirectUri: String, val challenge: String, val nonce: String?, val scope: String)

private val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
private val b64 = Base64.getUrlEncoder().withoutPadding()
private val kid = b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(keyPair.public.encoded)).take(16)

private fun unsigned(n: BigInteger) = b64.encodeToString(n.toByteArray().let { if (it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it })

private fun rs256(claims: Map<String, Any?>): String {
    val header = b64.encodeToString(gson.toJson(mapOf("alg" to "RS256", "typ" to "JWT", "kid" to kid)).toByteArray())
    val payload = b64.encodeToString(gson.toJson(claims.filterValues { it != null }).toByteArray())
    val signature = Signature.getInstance("SHA256withRSA").apply { initSign(keyPair.private); update("$header.$payload".toByteArray()) }
    return "$header.$payload.${b64.encodeToString(signature.sign())}"
}

private fun oauthError(error: String, description: String, status: Int = 403) =
    json(mapOf("error" to error, "error_description" to description), status)

/** The login form (also the user pool's hosted UI, at its own [action]): the request's fields go back with the member's. */
fun loginPage(call: Call, error: String? = null, action: String = "/authorize"): Reply {
    val hidden = listOf("client_id", "redirect_uri", "state", "nonce", "scope", "code_challenge", "code_challenge_method", "response_type")
        .joinToString("") { "<input type=\"hidden\" name=\"$it\" value=\"${esc(call.str(it))}\">" }
    val message = error?.let { "<p class=\"error\">${esc(it)}</p>" }.orEmpty()
    return html("Log in", "$message<form method=\"post\" action=\"$action\">$hidden" +
        "<input type=\"email\" name=\"username\" value=\"${esc(call.str("username"))}\"><input type=\"password\" name=\"password\">" +
        "<button type=\"submit\">Continue</button></form>", if (error == null) 200 else 400)
}

/** GET shows the login form; POST checks the member's password and sends the browser back with a code. */
private fun authorize(call: Call): Reply {
    val redirectUri = call.str("redirect_uri")
    if (call.str("response_type") != "code" || call.str("client_id").isEmpty() || redirectUri.isEmpty())
        return html("Error", "<p>invalid_request</p>", 400)
    if (call.method != "POST") return loginPage(call)
    val user = call.store.userByEmail(call.str("username"))
    if (user == null || user.password != call.param("password")) return loginPage(call, "Wrong email or password.")
    val session = Auth0Session(user.id, call.str("client_id"))
    call.store.auth0Sessions[session.sid] = session
    val code = UUID.randomUUID().toString()
    call.store.auth0Codes[code] = Auth0Code(session, redirectUri, call.str("code_challenge"), call.param("nonce"), call.str("scope"))
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    val location = "$redirectUri${if ('?' in redirectUri) '&' else '?'}code=${enc(code)}&state=${enc(call.str("state"))}"
    return Reply(302, ByteArray(0), "text/html", mapOf("Location" to listOf(location),
        "Set-Cookie" to listOf("$SESSION_COOKIE=${session.sid}; Path=/; Secure; HttpOnly")))
}

/** A fresh access and id token for [session]'s user; the id token goes into the store's tokens. */
private fun Store.issueAuth0Tokens(session: Auth0Session, nonce: String?, scope: String): Map<String, Any?> {
    val user = user(session.userId) ?: return emptyMap()
    val now = System.currentTimeMillis() / 1000
    val sub = "auth0|${user.uuid}"
    val id = rs256(mapOf("iss" to ISSUER, "sub" to sub, "aud" to session.clientId, "iat" to now, "exp" to now + TOKEN_SECONDS,
        "nonce" to nonce, "sid" to session.sid, "email" to user.email, "email_verified" to user.emailValidated,
        "given_name" to user.firstName, "family_name" to user.lastName, "name" to "${user.firstName} ${user.lastName}"))
    val access = rs256(mapOf("iss" to ISSUER, "sub" to sub, "aud" to listOf("${ISSUER}userinfo"), "azp" to session.clientId,
        "iat" to now, "exp" to now + TOKEN_SECONDS, "scope" to scope, "sid" to session.sid))
    tokens[id] = user.id
    session.tokens += listOf(id, access)
    return mapOf("access_token" to access, "id_token" to id, "scope" to scope, "expires_in" to TOKEN_SECONDS, "token_type" to "Bearer")
}

private fun token(call: Call): Reply {
    val body = call.json()?.entrySet()?.associate { it.key to it.value.asString }
    fun p(name: String) = body?.get(name) ?: call.str(name)
    val store = call.store
    return when (p("grant_type")) {
        "authorization_code" -> {
            val code = store.auth0Codes.remove(p("code")) ?: return oauthError("invalid_grant", "Invalid authorization code")
            val verifier = b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(p("code_verifier").toByteArray()))
            if (verifier != code.challenge) return oauthError("invalid_grant", "Failed to verify code verifier")
            if (p("redirect_uri") != code.redirectUri || p("client_id") != code.session.clientId)
                return oauthError("invalid_grant", "Redirect URI or client does not match the authorization request")
            val refresh = if ("offline_access" in code.scope.split(' ')) UUID.randomUUID().toString() else null
            code.session.refreshToken = refresh
            json(store.issueAuth0Tokens(code.session, code.nonce, code.scope) + listOfNotNull(refresh?.let { "refresh_token" to it }))
        }
        "refresh_token" -> {
            val session = store.auth0Sessions.values.firstOrNull { it.refreshToken != null && it.refreshToken == p("refresh_token") }
                ?.takeIf { it.clientId == p("client_id") } ?: return oauthError("invalid_grant", "Unknown or invalid refresh token.")
            json(store.issueAuth0Tokens(session, null, "openid profile email offline_access"))
        }
        else -> oauthError("unsupported_grant_type", "Grant type not supported by this stand-in", 400)
    }
}

private fun userInfo(call: Call): Reply {
    val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
    val session = call.store.auth0Sessions.values.firstOrNull { token in it.tokens }
    val user = session?.let { call.store.user(it.userId) }
    if (user == null || jwtExpired(token)) return json(mapOf("error" to "invalid_token"), 401)
    return json(mapOf("sub" to "auth0|${user.uuid}", "email" to user.email, "email_verified" to user.emailValidated,
        "given_name" to user.firstName, "family_name" to user.lastName, "name" to "${user.firstName} ${user.lastName}",
        "memberUuid" to user.uuid, "legacyUserId" to user.id))
}

/** Ends the browser's login session (its cookie) and the tokens issued under it, then returns to returnTo. */
private fun logout(call: Call): Reply {
    val sid = call.header("Cookie")?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("$SESSION_COOKIE=") }?.substringAfter('=')
    call.store.auth0Sessions.remove(sid)?.let { session -> session.tokens.forEach { call.store.tokens.remove(it) } }
    val returnTo = call.param("returnTo") ?: return html("Logged out", "<p>You are logged out.</p>")
    return Reply(302, ByteArray(0), "text/html", mapOf("Location" to listOf(returnTo),
        "Set-Cookie" to listOf("$SESSION_COOKIE=; Path=/; Max-Age=0")))
}

private fun jwks(): Reply {
    val key = keyPair.public as RSAPublicKey
    return json(mapOf("keys" to listOf(mapOf("kty" to "RSA", "use" to "sig", "alg" to "RS256", "kid" to kid,
        "n" to unsigned(key.modulus), "e" to unsigned(key.publicExponent)))))
}

/** A call to the tenant's host: routed by path. */
fun auth0(call: Call): Reply {
    println("[duo-backend] auth0: ${call.method} ${call.path}")
    return when (call.path) {
        "/authorize" -> authorize(call)
        "/oauth/token" -> token(call)
        "/userinfo" -> userInfo(call)
        "/v2/logout" -> logout(call)
        "/.well-known/jwks.json" -> jwks()
        else -> json(mapOf("error" to "not_found"), 404)
    }
}
