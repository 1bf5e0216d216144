// Local stand-in for the app's backend: the certificate of its HTTPS listener. A self-signed key pair made
// by the JDK's keytool on first use, with the stand-in host names as subject alternative names, and a
// trust store holding only that certificate, which the test JVM trusts (HostStandIns).
package duobackend

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.security.KeyStore

object TlsCertificate {
    /** The names the HTTPS listener answers for (stubs/duobackend/hosts points them at 127.0.0.1). */
    val hostNames = listOf(
        "cognito-idp.duo.local", "cognito-auth.duo.local", "auth0.duo.local",
        "identity.brandhost.example", "staging-identity.brandhost.example",
        "identity-au.brandhost.example", "staging-identity-au.brandhost.example",
        "localhost",
        "firebaseinstallations.googleapis.com", "firebaseremoteconfig.googleapis.com",
    )
    const val PASSWORD = "duo-local-tls"
    private const val ALIAS = "duo-backend"

    private val directory: File
        get() = File(System.getProperty("duo.backend.tls.dir") ?: File(System.getProperty("java.io.tmpdir"), "duo-backend-tls").path)

    /** The PKCS12 key store with the listener's key and certificate; made by keytool when missing. */
    val keyStoreFile: File get() = File(directory, "backend-${names()}.p12")

    /** A PKCS12 store with the listener's certificate as a trusted entry. */
    val trustStoreFile: File get() = File(directory, "trust-${names()}.p12")

    /** Makes both stores if they are not there yet; returns the trust store. */
    @JvmStatic
    fun ensure(): File = synchronized(this) {
        if (!keyStoreFile.isFile) generate()
        if (!trustStoreFile.isFile) writeTrustStore()
        trustStoreFile
    }

    fun loadKeyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        ensure()
        keyStoreFile.inputStream().use { load(it, PASSWORD.toCharArray()) }
    }

    private fun names() = Integer.toHexString(hostNames.joinToString(",").hashCode())

    private fun generate() {
        directory.mkdirs()
        val temp = File.createTempFile("backend", ".p12", directory).apply { delete() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val san = (hostNames.map { "dns:$it" } + "ip:127.0.0.1").joinToString(",")
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
            "-dname", "CN=duo-backend local stand-in", "-ext", "SAN=$san",
            "-storetype", "PKCS12", "-keystore", temp.path, "-storepass", PASSWORD, "-keypass", PASSWORD,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0 && temp.isFile) { "keytool could not make the certificate: $output" }
        // Another process may have made it meanwhile: either copy is good.
        Files.move(temp.toPath(), keyStoreFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }

    private fun writeTrustStore() {
        val keys = KeyStore.getInstance("PKCS12").apply { keyStoreFile.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val trust = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry(ALIAS, keys.getCertificate(ALIAS))
        }
        val temp = File.createTempFile("trust", ".p12", directory)
        temp.outputStream().use { trust.store(it, PASSWORD.toCharArray()) }
        Files.move(temp.toPath(), trustStoreFile.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
    }
}
