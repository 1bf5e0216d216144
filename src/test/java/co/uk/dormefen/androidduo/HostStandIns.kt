package co.uk.dormefen.androidduo

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import android.net.Uri
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.IBinder
import android.provider.MediaStore
import android.security.keystore.KeyGenParameterSpec
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.measurement.AppMeasurementService
import com.google.firebase.provider.FirebaseInitProvider
import com.google.android.gms.common.Feature
import com.google.android.odml.image.MlImage
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import duobackend.TlsCertificate
import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.MessageDigest
import java.security.PublicKey
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import org.robolectric.Robolectric
import kotlin.concurrent.thread
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import retrofit2.Retrofit

/**
 * What Robolectric (the host here) lacks of a device and the app needs to start: a stand-in for the device's
 * "AndroidKeyStore", which the app's encrypted preferences use. AES keys made with a KeyGenParameterSpec are kept in
 * memory under their alias, and so are RSA key pairs (the Auth0 SDK's credentials manager), each with a certificate
 * that carries its public key. And, as a device trusts its servers' certificates, the test JVM trusts the certificate of
 * the backend stand-in's HTTPS listener (duobackend.TlsCertificate), made first if missing. Installed from
 * @BeforeClass, before Robolectric creates DuoApplication and before any TLS connection.
 */
object HostStandIns {
    fun install() {
        if (Security.getProvider(PROVIDER) == null) Security.addProvider(KeyStoreStandIn())
        trustBackendCertificate()
    }


    /**
     * On a device the merged manifest's FirebaseInitProvider initialises the default FirebaseApp as the process starts;
     * Robolectric installs no content providers, so this runs that one. And where Play services are absent, Firebase
     * Analytics binds the app's own AppMeasurementService, which on a device hands over its binder; Robolectric hands
     * over none, and each Remote Config fetch then waits ten seconds for the analytics' user properties.
     */
    fun startFirebase(context: Context) {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        val intent = Intent("com.google.android.gms.measurement.START").setClassName(context, AppMeasurementService::class.java.name)
        val service = Robolectric.setupService(AppMeasurementService::class.java)
        shadowOf(context as Application).setComponentNameAndServiceForBindServiceForIntent(intent, intent.component, service.onBind(intent))
    }

    /**
     * A device grants the manifest's normal permissions (INTERNET, ACCESS_NETWORK_STATE, WAKE_LOCK, ...) when the app
     * is installed; Robolectric grants none, and knows no framework permission's protection level. The runtime ones
     * (location, camera, storage, notifications) and exact alarms' special access stay for the user to grant.
     */
    fun grantInstallPermissions(context: Context) {
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        shadowOf(context as Application).grantPermissions(*(requested.toSet() - USER_GRANTED).toTypedArray())
    }

    private val USER_GRANTED = setOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.SCHEDULE_EXACT_ALARM)

    /** A device with a working internet connection (Robolectric's default network is not validated), or none. */
    fun online(context: Context, connected: Boolean = true) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        if (connected) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Under Robolectric OkHttp (under the app's Retrofit and Ktor clients, and the AWS SDK's engine under Amplify)
     * finds Conscrypt as the first provider and takes Conscrypt's default trust manager, which, given no key store,
     * takes the JDK's (PKIX); that one reads its trust store from these properties.
     */
    private fun trustBackendCertificate() {
        val store = TlsCertificate.ensure()
        System.setProperty("javax.net.ssl.trustStore", store.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", TlsCertificate.PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    private class KeyStoreStandIn : Provider(PROVIDER, "1.0", "stand-in for the device's Android keystore") {
        init {
            put("KeyStore.$PROVIDER", InMemoryKeyStore::class.java.name)
            put("KeyGenerator.AES", AliasedAesKeyGenerator::class.java.name)
            put("KeyPairGenerator.RSA", AliasedRsaKeyPairGenerator::class.java.name)
        }
    }

    class InMemoryKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = certificates[alias]?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = certificates[alias]
        override fun engineGetCreationDate(alias: String): Date? = keys[alias]?.let { Date() }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias); certificates.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class AliasedAesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit

        override fun engineGenerateKey(): SecretKey {
            val spec = checkNotNull(spec) { "the keystore makes keys from a KeyGenParameterSpec" }
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec.keySize) }.generateKey()
            keys[spec.keystoreAlias] = key
            return key
        }
    }

    class AliasedRsaKeyPairGenerator : KeyPairGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        override fun initialize(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as KeyGenParameterSpec
        }

        override fun generateKeyPair(): KeyPair {
            val spec = checkNotNull(spec) { "the keystore makes keys from a KeyGenParameterSpec" }
            val pair = KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(spec.keySize.takeIf { it > 0 } ?: 2048) }.generateKeyPair()
            keys[spec.keystoreAlias] = pair.private
            certificates[spec.keystoreAlias] = PublicKeyCertificate(pair.public)
            return pair
        }
    }

    /** The certificate the keystore keeps with a key pair: here only the holder of its public key. */
    private class PublicKeyCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getPublicKey(): PublicKey = key
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "certificate of $key"
    }

    private const val PROVIDER = "AndroidKeyStore"
    private val keys = ConcurrentHashMap<String, Key>()
    private val certificates = ConcurrentHashMap<String, Certificate>()
}

/**
 * On a device FirebaseMessaging asks Google Play services for the app instance's messaging token (Rpc.send, the
 * register call), which this host lacks: this answers as Play services does, with a token made for the app instance
 * (its Firebase installation id, "appid") and the sender it asks for.
 */
@Implements(className = "com.google.android.gms.cloudmessaging.Rpc", isInAndroidSdk = false)
class PlayServicesRpcShadow {
    @Implementation
    fun send(data: Bundle): Task<Bundle> {
        val instance = data.getString("appid")
        val made = MessageDigest.getInstance("SHA-256").digest("$instance/${data.getString("sender")}".toByteArray())
        val token = "$instance:APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(made)
        return Tasks.forResult(Bundle().apply { putString("registration_id", token) })
    }
}

/**
 * A device's ShortcutManager is a system service that takes calls from any thread; Robolectric's keeps the shortcuts in
 * plain maps, which the app's shortcut service writes from its IO threads while the main thread reads or clears them.
 * Here each call is made in turn, as the service does.
 */
@Implements(ShortcutManager::class)
class ShortcutManagerShadow : ShadowShortcutManager() {
    @Implementation
    override fun addDynamicShortcuts(shortcutInfoList: List<ShortcutInfo>): Boolean = synchronized(LOCK) { super.addDynamicShortcuts(shortcutInfoList) }

    @Implementation
    override fun getDynamicShortcuts(): List<ShortcutInfo> = synchronized(LOCK) { super.getDynamicShortcuts() }

    @Implementation
    override fun removeAllDynamicShortcuts() = synchronized(LOCK) { super.removeAllDynamicShortcuts() }

    @Implementation
    override fun removeDynamicShortcuts(shortcutIds: List<String>) = synchronized(LOCK) { super.removeDynamicShortcuts(shortcutIds) }

    private companion object {
        val LOCK = Any()
    }
}

/**
 * The process's instrumentation as a device's behaves. The app starts with the manifest's normal permissions granted
 * (a device grants them at install; Robolectric grants none). Robolectric records activities started one by one, but
 * not those that Context.startActivities (TaskStackBuilder, as the app's launcher uses it) starts on SDK 35: this
 * records each of them as if started alone. And a device's process has one instrumentation, where Robolectric gives
 * each test its own: what an earlier test's Application starts (Amplify, configured once per process, keeps the first
 * Application it was given) is recorded by the current test's.
 */
@Implements(Instrumentation::class)
class InstrumentationShadow : ShadowInstrumentation() {
    @Implementation
    protected fun callApplicationOnCreate(app: Application) {
        HostStandIns.grantInstallPermissions(app)
        reflector(InstrumentationReflector::class.java, realObject).callApplicationOnCreate(app)
    }

    @ForType(Instrumentation::class)
    interface InstrumentationReflector {
        @Direct
        fun callApplicationOnCreate(app: Application)
    }

    @Implementation
    protected fun execStartActivitiesAsUser(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
        intents: Array<Intent>, options: Bundle?, userId: Int
    ): Int {
        intents.forEach { execStartActivity(who, contextThread, token, target, it, -1, options) }
        return 0
    }

    @Implementation
    override fun execStartActivity(
        who: Context, contextThread: IBinder?, token: IBinder?, target: Activity?,
        intent: Intent, requestCode: Int, options: Bundle?
    ): Instrumentation.ActivityResult? {
        val current = ShadowInstrumentation.getInstrumentation()
        if (current === realObject || who is Activity) return super.execStartActivity(who, contextThread, token, target, intent, requestCode, options)
        return Shadow.extract<InstrumentationShadow>(current).execStartActivity(who, contextThread, token, target, intent, requestCode, options)
    }
}

/**
 * On a device Retrofit hands its callbacks to the main thread: a Retrofit built with no callback executor takes the
 * main thread's, for its default call adapter (a plain Call's callbacks) and as the callback executor that the app's
 * MyCall adapter takes. It knows a device by the VM's name, which Robolectric's JVM does not have, and leaves the
 * executor null. This gives every Retrofit, when it is built, the main thread's executor, as on a device.
 */
@Implements(className = "retrofit2.Retrofit\$Builder", isInAndroidSdk = false)
class RetrofitOnDeviceShadow {
    @RealObject
    private lateinit var builder: Retrofit.Builder

    @Implementation
    fun build(): Retrofit {
        if (Retrofit.Builder::class.java.getDeclaredField("callbackExecutor").apply { isAccessible = true }.get(builder) == null)
            builder.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        return reflector(BuilderReflector::class.java, builder).build()
    }

    @ForType(Retrofit.Builder::class)
    interface BuilderReflector {
        @Direct
        fun build(): Retrofit
    }
}

/**
 * A device decodes the picture at a uri (MediaStore's getBitmap, through ImageDecoder); Robolectric's ImageDecoder of
 * its legacy graphics mode gives a blank 100x100 bitmap for it, where its BitmapFactory reads the picture.
 */
@Implements(MediaStore.Images.Media::class)
class PictureDecodingShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(cr: ContentResolver, url: Uri): Bitmap =
            cr.openInputStream(url)?.use { BitmapFactory.decodeStream(it) } ?: throw FileNotFoundException(url.toString())
    }
}

/**
 * On a device ML Kit's content provider (MlKitInitProvider, of the merged manifest) sets ML Kit up as the process starts;
 * Robolectric creates no provider until one is asked for, so ML Kit is set up with the Application when first needed.
 */
@Implements(className = "com.google.mlkit.common.sdkinternal.MlKitContext", isInAndroidSdk = false)
class MlKitContextShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getInstance(): MlKitContext = MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
    }
}

/**
 * On a device ML Kit's on-device text recognizer reads a picture's text; its native part does not load on the JVM, so
 * here the recognizer the app gets from TextRecognition.getClient reads it with Debian's tesseract-ocr (setup.sh
 * installs it) and gives ML Kit's Text, a block for each line read.
 */
@Implements(className = "com.google.mlkit.vision.text.TextRecognition", isInAndroidSdk = false)
class TextRecognitionShadow {
    companion object {
        @JvmStatic
        @Implementation
        fun getClient(options: TextRecognizerOptionsInterface): TextRecognizer = TesseractRecognizer
    }

    private object TesseractRecognizer : TextRecognizer {
        override fun process(image: InputImage): Task<Text> = Tasks.call(Executor { thread(isDaemon = true) { it.run() } }) {
            val picture = File.createTempFile("picture", ".png").apply { deleteOnExit() }
            picture.outputStream().use { image.bitmapInternal!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val tesseract = ProcessBuilder("tesseract", picture.path, "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val lines = tesseract.inputStream.bufferedReader().readLines().map { it.trim() }.filter { it.isNotEmpty() }
            check(tesseract.waitFor() == 0) { "tesseract failed on the picture" }
            Text(lines.joinToString("\n"), lines.map { line ->
                Text.TextBlock(line, Rect(), emptyList<Point>(), "en", null,
                    listOf(Text.Line(line, Rect(), emptyList<Point>(), "en", null, emptyList<Text.Element>(), 0f, 1f)))
            })
        }
        override fun process(image: MlImage): Task<Text> = throw UnsupportedOperationException()
        override fun process(bitmap: Bitmap, rotationDegrees: Int): Task<Text> = throw UnsupportedOperationException()
        override fun process(image: Image, rotationDegrees: Int): Task<Text> = throw UnsupportedOperationException()
        override fun process(image: Image, rotationDegrees: Int, matrix: Matrix): Task<Text> = throw UnsupportedOperationException()
        override fun process(buffer: ByteBuffer, width: Int, height: Int, rotationDegrees: Int, format: Int): Task<Text> =
            throw UnsupportedOperationException()
        override fun getDetectorType(): Int = Detector.TYPE_TEXT_RECOGNITION
        override fun getOptionalFeatures(): Array<Feature> = emptyArray()
        override fun close() = Unit
    }
}
