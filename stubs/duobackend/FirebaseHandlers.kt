// Local stand-in for the Firebase servers that the Firebase SDKs of the app call (served on the backend's HTTPS
// listener for FIREBASE_INSTALLATIONS_HOST and FIREBASE_REMOTE_CONFIG_HOST): the Installations API (an installation
// is created with the id the SDK made, and its auth tokens are renewed) and the Remote Config fetch, which answers the
// flags ("entries", "state") of stubs/duobackend/remoteconfig.json, which has none, so that the code's defaults hold,
// or of the file named by the system property REMOTE_CONFIG_FILE_PROPERTY, so that each flag's branch can be chosen.
package duobackend

import java.io.File
import java.util.UUID
import java.util.zip.GZIPInputStream

const val FIREBASE_INSTALLATIONS_HOST = "firebaseinstallations.googleapis.com"
const val FIREBASE_REMOTE_CONFIG_HOST = "firebaseremoteconfig.googleapis.com"
/** System property naming a Remote Config fetch answer to use instead of stubs/duobackend/remoteconfig.json. */
const val REMOTE_CONFIG_FILE_PROPERTY = "duo.backend.remoteconfig"
private const val TOKEN_LIFE = "604800s"

/** POST /v1/projects/{project}/installations and .../installations/{fid}/authTokens:generate. */
fun firebaseInstallations(call: Call): Reply {
    val body = runCatching { gson.fromJson(String(unzipped(call)), Map::class.java) }.getOrNull().orEmpty()
    val authToken = mapOf("token" to "fis-${UUID.randomUUID()}", "expiresIn" to TOKEN_LIFE)
    return when {
        call.method != "POST" -> notFound()
        call.path.endsWith("/authTokens:generate") -> json(authToken)
        call.path.endsWith("/installations") -> {
            val fid = body["fid"] as? String ?: UUID.randomUUID().toString()
            json(mapOf("name" to "${call.path.removePrefix("/v1/")}/$fid", "fid" to fid,
                "refreshToken" to "refresh-${UUID.randomUUID()}", "authToken" to authToken))
        }
        else -> notFound()
    }
}

/** POST /v1/projects/{project number}/namespaces/firebase:fetch: the flags of the Remote Config file. */
fun firebaseRemoteConfig(call: Call): Reply {
    if (call.method != "POST" || !call.path.endsWith(":fetch")) return notFound()
    val file = System.getProperty(REMOTE_CONFIG_FILE_PROPERTY)?.let { File(it).readText() }
        ?: Store::class.java.getResourceAsStream("/duobackend/remoteconfig.json")?.reader()?.readText()
        ?: File("stubs/duobackend/remoteconfig.json").readText()
    return Reply(200, file.toByteArray(), "application/json; charset=utf-8")
}

private fun notFound() = json(mapOf("error" to mapOf("code" to 404, "message" to "Not found")), 404)

/** The Installations SDK sends its bodies gzipped. */
private fun unzipped(call: Call): ByteArray =
    if (call.header("Content-Encoding") == "gzip") GZIPInputStream(call.body.inputStream()).readBytes() else call.body
