// Local stand-in for the Cognito user pool that the app's Amplify sign-in talks to (CognitoUserPool "Endpoint" of
// res/raw/amplifyconfiguration.json, served on the backend's HTTPS listener): the Cognito Identity Provider JSON
// operations of a password sign-in, the session refresh, the user's attributes and the sign-out, checked against
// the backend's users; and its hosted UI (OAuth "WebDomain", COGNITO_HOSTED_UI_HOST): a login form checked against
// the same users (/oauth2/authorize), the code exchange with its PKCE check and the refresh (/oauth2/token), and
// /logout. The tokens are JWT-shaped and go into the backend's token store, so the backend's bearer check accepts
// them for their user until they expire or the session is signed out.
package duobackend

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

const val COGNITO_TARGET_PREFIX = "AWSCognitoIdentityProviderService."
const val COGNITO_HOSTED_UI_HOST = "cognito-auth.duo.local"
private const val TOKEN_SECONDS = 3600L
private const val COGNITO_JSON = "application/x-amz-json-1.1"

/**
 * One signed-in session: its refresh token and the access and id tokens issued under it, which carry its [originJti]
 * (as Cognito's do where tokens can be revoked; Amplify revokes the refresh token at sign-out only then).
 */
class CognitoSession(val userId: Int, val clientId: String, val refreshToken: String, val tokens: MutableSet<String> = mutableSetOf()) {
    val originJti: String = UUID.randomUUID().toString()
}

/** A code handed out by the hosted UI's /oauth2/authorize, waiting to be exchanged at /oauth2/token. */
class CognitoCode(val session: CognitoSession, val redirectUri: String, val challenge: String)

private fun newRefreshToken() = UUID.randomUUID().toString() + "." + UUID.randomUUID()

private val signingKey = UUID.randomUUID().toString().toByteArray()
private val b64 = Base64.getUrlEncoder().withoutPadding()

private fun cognitoError(type: String, message: String, status: Int = 400) =
    Reply(status, gson.toJson(mapOf("__type" to type, "message" to message)).toByteArray(), COGNITO_JSON,
        mapOf("x-amzn-ErrorType" to listOf(type)))

private fun cognitoOk(value: Any) = Reply(200, gson.toJson(value).toByteArray(), COGNITO_JSON)

private fun notAuthorized(message: String = "Incorrect username or password.") = cognitoError("NotAuthorizedException", message)

/** The claims of a JWT-shaped token (null when it is not one). */
fun jwtClaims(token: String): Map<*, *>? = token.split('.').takeIf { it.size == 3 }?.let { parts ->
    runCatching { gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java) }.getOrNull()
}

/** True for a JWT-shaped token whose exp has passed. */
fun jwtExpired(token: String): Boolean =
    (jwtClaims(token)?.get("exp") as? Number)?.let { it.toLong() * 1000 < System.currentTimeMillis() } ?: false

private fun jwt(claims: Map<String, Any?>): String {
    val header = b64.encodeToString(gson.toJson(mapOf("alg" to "HS256", "typ" to "JWT", "kid" to "duo-local")).toByteArray())
    val payload = b64.encodeToString(gson.toJson(claims).toByteArray())
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
    return "$header.$payload.${b64.encodeToString(mac.doFinal("$header.$payload".toByteArray()))}"
}

/** A fresh access and id token for [session]'s user, recorded in the store's tokens. */
private fun Store.issueCognitoTokens(session: CognitoSession, user: User): Map<String, Any> {
    val now = System.currentTimeMillis() / 1000
    val common = mapOf("sub" to user.uuid, "iss" to "https://cognito-idp.duo.local/${data.settings.brand.ifBlank { "duo" }}-local",
        "iat" to now, "exp" to now + TOKEN_SECONDS, "auth_time" to now, "jti" to UUID.randomUUID().toString(),
        "origin_jti" to session.originJti)
    val access = jwt(common + mapOf("token_use" to "access", "client_id" to session.clientId, "username" to user.email,
        "scope" to "aws.cognito.signin.user.admin"))
    val id = jwt(common + mapOf("token_use" to "id", "aud" to session.clientId, "cognito:username" to user.email,
        "email" to user.email, "email_verified" to user.emailValidated, "given_name" to user.firstName,
        "family_name" to user.lastName))
    listOf(access, id).forEach { tokens[it] = user.id; session.tokens += it }
    return mapOf("AccessToken" to access, "IdToken" to id, "ExpiresIn" to TOKEN_SECONDS, "TokenType" to "Bearer")
}

private fun Store.endSession(session: CognitoSession) {
    session.tokens.forEach { tokens.remove(it) }
    cognitoSessions.remove(session.refreshToken)
}

/** The user whose valid access token is [token], or null. */
private fun Store.accessTokenUser(token: String?): User? {
    if (token == null || jwtExpired(token) || jwtClaims(token)?.get("token_use") != "access") return null
    return tokens[token]?.let { user(it) }
}

private fun initiateAuth(call: Call): Reply {
    val body = call.json() ?: return cognitoError("InvalidParameterException", "Request body is not JSON.")
    val store = call.store
    val clientId = body.get("ClientId")?.asString.orEmpty()
    val params = body.getAsJsonObject("AuthParameters")?.entrySet()?.associate { it.key to it.value.asString }.orEmpty()
    return when (val flow = body.get("AuthFlow")?.asString) {
        "USER_PASSWORD_AUTH" -> {
            val user = store.userByEmail(params["USERNAME"].orEmpty())
            if (user == null || user.password != params["PASSWORD"]) return notAuthorized()
            val session = CognitoSession(user.id, clientId, newRefreshToken())
            store.cognitoSessions[session.refreshToken] = session
            cognitoOk(mapOf("ChallengeParameters" to emptyMap<String, String>(),
                "AuthenticationResult" to store.issueCognitoTokens(session, user) + ("RefreshToken" to session.refreshToken)))
        }
        "REFRESH_TOKEN_AUTH", "REFRESH_TOKEN" -> {
            val session = store.cognitoSessions[params["REFRESH_TOKEN"]] ?: return notAuthorized("Invalid Refresh Token")
            val user = store.user(session.userId) ?: return notAuthorized("Invalid Refresh Token")
            cognitoOk(mapOf("ChallengeParameters" to emptyMap<String, String>(),
                "AuthenticationResult" to store.issueCognitoTokens(session, user)))
        }
        else -> cognitoError("InvalidParameterException", "Auth flow not supported by this stand-in: $flow")
    }
}

private fun getUser(call: Call): Reply {
    val user = call.store.accessTokenUser(call.json()?.get("AccessToken")?.asString) ?: return notAuthorized("Invalid Access Token")
    val attributes = listOfNotNull(
        "sub" to user.uuid, "email" to user.email, "email_verified" to user.emailValidated.toString(),
        "given_name" to user.firstName, "family_name" to user.lastName,
        user.mobile.takeIf { it.isNotBlank() }?.let { "phone_number" to "+44" + it.trimStart('0') },
    ).map { (name, value) -> mapOf("Name" to name, "Value" to value) }
    return cognitoOk(mapOf("Username" to user.email, "UserAttributes" to attributes, "MFAOptions" to emptyList<Any>()))
}

/** Ends every session of the access token's user. */
private fun globalSignOut(call: Call): Reply {
    val user = call.store.accessTokenUser(call.json()?.get("AccessToken")?.asString) ?: return notAuthorized("Invalid Access Token")
    call.store.cognitoSessions.values.filter { it.userId == user.id }.forEach { call.store.endSession(it) }
    return cognitoOk(emptyMap<String, Any>())
}

/** Revokes a refresh token and the tokens issued under it. */
private fun revokeToken(call: Call): Reply {
    val body = call.json() ?: return cognitoError("InvalidParameterException", "Request body is not JSON.")
    val session = call.store.cognitoSessions[body.get("Token")?.asString]
    if (session != null && session.clientId != body.get("ClientId")?.asString) return cognitoError("UnauthorizedException", "Client mismatch.")
    session?.let { call.store.endSession(it) }
    return cognitoOk(emptyMap<String, Any>())
}

private val cognitoOperations: Map<String, Handler> = mapOf(
    "InitiateAuth" to ::initiateAuth,
    "GetUser" to ::getUser,
    "GlobalSignOut" to ::globalSignOut,
    "RevokeToken" to ::revokeToken,
)

/** A Cognito Identity Provider call: X-Amz-Target names the operation, the body is its JSON input. */
fun cognito(call: Call, target: String): Reply {
    val operation = target.removePrefix(COGNITO_TARGET_PREFIX)
    println("[duo-backend] user pool: $operation")
    val handler = cognitoOperations[operation]
        ?: return cognitoError("InvalidParameterException", "Operation not supported by this stand-in: $operation")
    return handler(call)
}

/** GET shows the hosted UI's login form; POST checks the member's password and sends the browser back with a code. */
private fun hostedAuthorize(call: Call): Reply {
    val redirectUri = call.str("redirect_uri")
    if (call.str("response_type") != "code" || call.str("client_id").isEmpty() || redirectUri.isEmpty())
        return html("Error", "<p>invalid_request</p>", 400)
    if (call.method != "POST") return loginPage(call, action = "/oauth2/authorize")
    val user = call.store.userByEmail(call.str("username"))
    if (user == null || user.password != call.param("password")) return loginPage(call, "Incorrect username or password.", "/oauth2/authorize")
    val code = UUID.randomUUID().toString()
    call.store.cognitoCodes[code] = CognitoCode(CognitoSession(user.id, call.str("client_id"), newRefreshToken()), redirectUri, call.str("code_challenge"))
    fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    val location = "$redirectUri${if ('?' in redirectUri) '&' else '?'}code=${enc(code)}&state=${enc(call.str("state"))}"
    return Reply(302, ByteArray(0), "text/html", mapOf("Location" to listOf(location)))
}

/** The code exchange and the refresh: InitiateAuth's kind of tokens, under a session that REFRESH_TOKEN_AUTH knows too. */
private fun hostedToken(call: Call): Reply {
    val store = call.store
    fun invalidGrant() = json(mapOf("error" to "invalid_grant"), 400)
    val session = when (call.str("grant_type")) {
        "authorization_code" -> {
            val code = store.cognitoCodes.remove(call.str("code")) ?: return invalidGrant()
            val challenge = b64.encodeToString(MessageDigest.getInstance("SHA-256").digest(call.str("code_verifier").toByteArray()))
            if (challenge != code.challenge || call.str("redirect_uri") != code.redirectUri || call.str("client_id") != code.session.clientId)
                return invalidGrant()
            code.session.also { store.cognitoSessions[it.refreshToken] = it }
        }
        "refresh_token" -> store.cognitoSessions[call.str("refresh_token")]?.takeIf { it.clientId == call.str("client_id") } ?: return invalidGrant()
        else -> return json(mapOf("error" to "unsupported_grant_type"), 400)
    }
    val tokens = store.issueCognitoTokens(session, store.user(session.userId) ?: return invalidGrant())
    return json(mapOf("id_token" to tokens["IdToken"], "access_token" to tokens["AccessToken"], "refresh_token" to session.refreshToken,
        "expires_in" to TOKEN_SECONDS, "token_type" to "Bearer"))
}

/** A call to the hosted UI's host. Its /logout keeps no browser session to end (RevokeToken ends the tokens): it returns to logout_uri. */
fun cognitoHostedUI(call: Call): Reply {
    println("[duo-backend] user pool hosted UI: ${call.method} ${call.path}")
    return when (call.path) {
        "/oauth2/authorize" -> hostedAuthorize(call)
        "/oauth2/token" -> hostedToken(call)
        "/logout" -> call.param("logout_uri")?.let { Reply(302, ByteArray(0), "text/html", mapOf("Location" to listOf(it))) }
            ?: html("Signed out", "<p>You are signed out.</p>")
        else -> json(mapOf("error" to "not_found"), 404)
    }
}
