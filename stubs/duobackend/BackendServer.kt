// Local stand-in for the app's backend: an HTTP server on 127.0.0.1 that answers the calls of the
// app's Retrofit clients (API_BASE_URL = http://127.0.0.1:<port>/api/4/), its web pages and the
// identity /user call, computing each reply from the request and from data.json. The same routes, and
// the Cognito user pool (with its hosted UI) and Auth0 tenant stand-ins (CognitoHandlers, Auth0Handlers), are also served over HTTPS on 127.0.0.1 (port
// duo.backend.tls.port, default 443) for the host names that stubs/duobackend/hosts points here.
package duobackend

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Base64
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import java.security.SecureRandom
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLContextSpi
import javax.net.ssl.SSLEngine
import javax.net.ssl.SSLServerSocketFactory
import javax.net.ssl.SSLSessionContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

const val API_PREFIX = "/api/4/"
private const val BASIC_USER = "duo-local"
private const val BASIC_PASSWORD = "duo-local-secret"

/** The paths that the app sends with basic auth (its NON_AUTH_URLS). */
private val BASIC_AUTH_PATHS = setOf(
    "help/faq.php", "core/lookups.php", "user/register.php", "user/password/reset.php", "user/password/set.php",
    "core/onboard.php", "help/request.php", "misc/privacy.php", "misc/terms.php", "help/chattoggle.php",
    "system/maintenancemode.php",
)
/** Paths without any credentials: the login itself, the waiting-room poll, Stripe's webhook and the web pages. */
private val OPEN_PATHS = setOf("user/login.php", "waitingRoom", "card/payment.php", "card/charge.php", "offer/redirect.php",
    "card/purchase/webhook.php")
/** The app's FORM_URLS: no uid query, the user comes from the token alone. */
private val FORM_PATHS = setOf("card/document.php")

val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()!!

/** One request: its parameters (query and form fields together), headers, body and, once checked, its user. */
class Call(val exchange: HttpExchange, val path: String, val store: Store) {
    val method: String = exchange.requestMethod
    val body: ByteArray = exchange.requestBody.readBytes()
    val contentType: String = exchange.requestHeaders.getFirst("Content-Type") ?: ""
    val params: Map<String, List<String>> = buildMap<String, MutableList<String>> {
        fun add(text: String?) = text?.split('&')?.filter { it.isNotEmpty() }?.forEach { pair ->
            val key = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            getOrPut(key) { mutableListOf() }.add(URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8"))
        }
        add(exchange.requestURI.rawQuery)
        if (contentType.startsWith("application/x-www-form-urlencoded")) add(String(body))
    }
    var user: User? = null
    val me: User get() = user!!

    fun header(name: String): String? = exchange.requestHeaders.getFirst(name)
    fun param(name: String): String? = params[name]?.firstOrNull()
    fun str(name: String): String = param(name)?.trim().orEmpty()
    fun int(name: String): Int? = param(name)?.trim()?.toIntOrNull()
    fun double(name: String): Double? = param(name)?.trim()?.toDoubleOrNull()
    fun base64(name: String): String? = param(name)?.let { runCatching { String(Base64.getDecoder().decode(it.trim())) }.getOrNull() }
    fun json() = runCatching { JsonParser.parseString(String(body)).asJsonObject }.getOrNull()
    /** Parts of a multipart/form-data body: name to (content type, bytes). */
    fun parts(): Map<String, Pair<String, ByteArray>> = multipart(contentType, body)
}

class Reply(val status: Int, val body: ByteArray, val type: String, val headers: Map<String, List<String>> = emptyMap())

fun json(value: Any?, status: Int = 200, headers: Map<String, List<String>> = emptyMap()) =
    Reply(status, gson.toJson(value).toByteArray(), "application/json; charset=utf-8", headers)
/** The envelope most of the app's GlobalData classes read; [key] is "data" for most. */
fun ok(value: Any?, message: String = "", key: String = "data") = json(mapOf("success" to true, "message" to message, key to value))
fun fail(message: String, value: Any? = null, status: Int = 200, key: String = "data") =
    json(mapOf("success" to false, "message" to message, key to value), status)
fun html(title: String, body: String, status: Int = 200, headers: Map<String, List<String>> = emptyMap()) = Reply(status,
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$title</title></head><body><h1>$title</h1>$body</body></html>".toByteArray(),
    "text/html; charset=utf-8", headers)
fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

typealias Handler = (Call) -> Reply

object BackendServer {
    /** Set by test code only: the web form's card payments (card/charge.php) succeed while true; else they are declined. */
    @JvmStatic @Volatile var paymentsAccepted: Boolean = false

    @Volatile private var maintenanceSwitch: Boolean? = null
    @Volatile private var waitingRoomSwitch: Boolean? = null
    /** Registration alone paused (true) or open (false); unset, it follows [maintenance]. Tests or /admin set it. */
    @JvmStatic @Volatile var registrationMaintenanceSwitch: Boolean? = null
    @Volatile private var waitingSince = 0L
    private var running: Handle? = null

    class Handle internal constructor(private val server: HttpServer, val port: Int, val store: Store,
                                      private val tlsServer: HttpsServer? = null) {
        val tlsPort: Int? get() = tlsServer?.address?.port
        fun stop() = synchronized(BackendServer) {
            server.stop(0)
            tlsServer?.stop(0)
            if (running === this) running = null
        }
    }

    val maintenance: Boolean get() = maintenanceSwitch ?: (System.getProperty("duo.backend.maintenance") == "true")
    val registrationMaintenance: Boolean get() = registrationMaintenanceSwitch ?: maintenance
    val waitingRoom: Boolean get() = waitingRoomSwitch ?: (System.getProperty("duo.backend.waitingroom") == "true")

    private val routes: Map<String, Handler> = accountRoutes + offerRoutes + cardRoutes

    @JvmStatic @JvmOverloads
    fun start(port: Int = System.getProperty("duo.backend.port", "8089").toInt()): Handle = synchronized(this) {
        running?.let { return it }
        val store = Store.load()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "duo-backend").apply { isDaemon = true } }
        server.createContext("/") { ex -> serve(ex, store) }
        server.start()
        val tlsServer = runCatching { startTls(store) }.getOrElse { e ->
            server.stop(0)
            throw e
        }
        Handle(server, port, store, tlsServer).also { running = it }
    }

    /** The HTTPS listener, with the certificate of TlsCertificate; a port of -1 leaves it out. */
    private fun startTls(store: Store): HttpsServer? {
        val port = System.getProperty("duo.backend.tls.port", "443").toInt()
        if (port < 0) return null
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(TlsCertificate.loadKeyStore(), TlsCertificate.PASSWORD.toCharArray()) }
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
        server.httpsConfigurator = HttpsConfigurator(LateSslContext { SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) } })
        server.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "duo-backend-tls").apply { isDaemon = true } }
        server.createContext("/") { ex -> serve(ex, store) }
        server.start()
        return server
    }

    private fun serve(ex: HttpExchange, store: Store) {
        val reply = try {
            synchronized(store) { route(ex, store) }
        } catch (e: Exception) {
            e.printStackTrace()
            fail("Server error: ${e.message}", status = 500)
        }
        reply.headers.forEach { (k, v) -> v.forEach { ex.responseHeaders.add(k, it) } }
        ex.responseHeaders.set("Content-Type", reply.type)
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        if (reply.body.isNotEmpty()) ex.responseBody.use { it.write(reply.body) }
        ex.close()
    }

    private fun route(ex: HttpExchange, store: Store): Reply {
        val fullPath = ex.requestURI.path
        val target = ex.requestHeaders.getFirst("X-Amz-Target")
        if (ex is com.sun.net.httpserver.HttpsExchange && target != null && target.startsWith(COGNITO_TARGET_PREFIX)) {
            return cognito(Call(ex, fullPath, store), target)
        }
        // The other services' stand-ins, each under its own host name on the HTTPS listener.
        val service: Handler? = if (ex !is com.sun.net.httpserver.HttpsExchange) null else when (ex.requestHeaders.getFirst("Host")?.substringBefore(':')) {
            AUTH0_HOST -> ::auth0
            COGNITO_HOSTED_UI_HOST -> ::cognitoHostedUI
            FIREBASE_INSTALLATIONS_HOST -> ::firebaseInstallations
            FIREBASE_REMOTE_CONFIG_HOST -> ::firebaseRemoteConfig
            else -> null
        }
        service?.let { return it(Call(ex, fullPath, store)) }
        val isApi = fullPath.startsWith(API_PREFIX)
        val call = Call(ex, if (isApi) fullPath.removePrefix(API_PREFIX).trim().trimStart('/') else fullPath, store)
        return when {
            isApi -> api(call)
            fullPath.startsWith("/admin/") -> admin(call)
            fullPath == "/user" -> identityUser(call.also { it.user = authBearer(it) ?: return unauthorised() })
            fullPath.startsWith("/livechat/") -> liveChatStatus(call)
            fullPath.startsWith("/images/") -> image(fullPath)
            else -> webPage(call)
        }
    }

    private fun api(call: Call): Reply {
        if (waitingRoom && call.path != "waitingRoom") return waitingRoomReply()
        if (call.path == "waitingRoom") return if (waitingRoom) waitingRoomReply() else ok(null, "No queue")
        val handler = routes[call.path] ?: return fail("Not found: ${call.path}", status = 404)
        when (call.path) {
            in OPEN_PATHS -> {}
            in BASIC_AUTH_PATHS -> if (!basicOk(call)) return unauthorised()
            else -> call.user = authBearer(call) ?: return unauthorised()
        }
        return handler(call)
    }

    private fun basicOk(call: Call): Boolean {
        val auth = call.header("Authorization") ?: return false
        if (!auth.startsWith("Basic ")) return false
        val decoded = runCatching { String(Base64.getDecoder().decode(auth.removePrefix("Basic ").trim())) }.getOrNull()
        return decoded == "$BASIC_USER:$BASIC_PASSWORD"
    }

    /**
     * The token the login or the user pool stand-in handed out (sent raw, as the app does, or after "Bearer ", which
     * the identity client puts before a value that already has it); the uid query must name its user.
     */
    private fun authBearer(call: Call): User? {
        var token = call.header("Authorization")?.trim().orEmpty()
        while (token.startsWith("Bearer ")) token = token.removePrefix("Bearer ").trim()
        if (jwtExpired(token)) return null
        val user = call.store.tokens[token]?.let { call.store.user(it) } ?: return null
        if (call.path !in FORM_PATHS && call.path != "/user" && call.params["uid"]?.contains(user.id.toString()) != true) return null
        return user
    }

    private fun unauthorised() = fail("Not authorised", status = 401)

    private fun waitingRoomReply(): Reply {
        val minutes = System.getProperty("duo.backend.waitingroom.minutes", "5").toLong()
        if (waitingSince == 0L) waitingSince = System.currentTimeMillis()
        val left = (minutes * 60 - (System.currentTimeMillis() - waitingSince) / 1000).coerceAtLeast(60) / 60
        val room = mapOf("waitTimeFormatted" to if (left == 1L) "1 minute" else "$left minutes", "refreshIntervalSeconds" to 20)
        return json(mapOf("cfWaitingRoom" to room), 429)
    }

    /** /admin/maintenance?on=true|false (/admin/maintenance/registration?on= for registration alone) and
     *  /admin/waitingroom?on=true|false switch the server states. */
    private fun admin(call: Call): Reply {
        val on = call.param("on")?.toBooleanStrictOrNull() ?: return fail("on=true|false expected", status = 400)
        when (call.path) {
            "/admin/maintenance" -> maintenanceSwitch = on
            "/admin/maintenance/registration" -> registrationMaintenanceSwitch = on
            "/admin/waitingroom" -> { waitingRoomSwitch = on; waitingSince = if (on) System.currentTimeMillis() else 0L }
            else -> return fail("Not found", status = 404)
        }
        return ok(mapOf("maintenance" to maintenance, "waitingRoom" to waitingRoom))
    }

    /** LIVE_CHAT_URL: the routing status of the chat groups (asked with the app's own credentials). */
    private fun liveChatStatus(call: Call): Reply {
        if (call.header("Authorization").isNullOrBlank()) return fail("Not authorised", status = 401)
        val fields = call.json()?.getAsJsonArray("fields")?.map { it.asString } ?: listOf("routing_status")
        return json(call.store.data.settings.liveChatGroups.map { group ->
            group.filterKeys { it in setOf("id", "name", "language_code") || it in fields }
                .mapValues { (_, v) -> if (v is Double && v % 1 == 0.0) v.toLong() else v }
        })
    }

    /** Plain solid-colour PNG for any /images/ path, the colour taken from the path. */
    private fun image(path: String): Reply {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        g.color = Color(path.hashCode() and 0xFFFFFF)
        g.fillRect(0, 0, 64, 64)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(img, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    /** The web pages (HYBRID_BASE_URL paths, BASE_URL legal pages, Zendesk): a small page naming what was asked. */
    private fun webPage(call: Call): Reply {
        val path = call.path
        val pages = call.store.data.settings.pages
        val key = path.trim('/').substringAfterLast('/').substringBefore('.')
        val title = key.replace('-', ' ').replace('_', ' ').ifBlank { "Home" }.replaceFirstChar { it.uppercase() }
        val text = pages[key] ?: pages.entries.firstOrNull { key.contains(it.key) }?.value
        val query = call.params.entries.joinToString("") { "<li>${esc(it.key)}: ${esc(it.value.joinToString())}</li>" }
        return html(title, (text ?: "<p>Local page for ${esc(path)}.</p>") + if (query.isNotEmpty()) "<ul>$query</ul>" else "")
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val handle = start(args.firstOrNull()?.toInt() ?: System.getProperty("duo.backend.port", "8089").toInt())
        println("Local backend stand-in on http://127.0.0.1:${handle.port}$API_PREFIX" +
            (handle.tlsPort?.let { " and https on port $it" } ?: "") + " (Ctrl-C stops it)")
        Thread.currentThread().join()
    }
}

/**
 * An SSLContext that picks its provider at the first connection, not at start: the first TLS provider then, the JDK's
 * or Conscrypt where a host puts it first (Robolectric does, after the server may have started; the JDK's TLS then
 * fails to start, as its EC set-up gets Conscrypt's EC parameters).
 */
private class LateSslContext(create: () -> SSLContext) : SSLContext(LateSpi(lazy(create)), null, "TLS") {
    private class LateSpi(private val context: Lazy<SSLContext>) : SSLContextSpi() {
        override fun engineInit(km: Array<out KeyManager>?, tm: Array<out TrustManager>?, random: SecureRandom?) = Unit
        override fun engineGetSocketFactory(): SSLSocketFactory = context.value.socketFactory
        override fun engineGetServerSocketFactory(): SSLServerSocketFactory = context.value.serverSocketFactory
        override fun engineCreateSSLEngine(): SSLEngine = context.value.createSSLEngine()
        override fun engineCreateSSLEngine(host: String?, port: Int): SSLEngine = context.value.createSSLEngine(host, port)
        override fun engineGetServerSessionContext(): SSLSessionContext = context.value.serverSessionContext
        override fun engineGetClientSessionContext(): SSLSessionContext = context.value.clientSessionContext
    }
}

/** Minimal multipart/form-data reader. */
private fun multipart(contentType: String, body: ByteArray): Map<String, Pair<String, ByteArray>> {
    val boundary = contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return emptyMap() }
    val text = String(body, Charsets.ISO_8859_1)
    return text.split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "").ifEmpty { return@mapNotNull null }
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val type = Regex("Content-Type: *([^\r\n]+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1) ?: "text/plain"
        name to (type to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }.toMap()
}

fun main(args: Array<String>) = BackendServer.main(args)
