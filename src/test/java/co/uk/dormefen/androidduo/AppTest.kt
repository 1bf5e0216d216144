package co.uk.dormefen.androidduo

import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.analytics.AnalyticsUtils
import co.uk.dormefen.androidduo.main.home.service.HomeNotificationAlertService
import co.uk.dormefen.androidduo.services.TransactionReferenceDataStore
import co.uk.dormefen.androidduo.services.data.FirebaseFlagProvider
import co.uk.dormefen.androidduo.uiutils.MobileNumberValidator
import co.uk.dormefen.androidduo.uiutils.ToastUtils
import co.uk.dormefen.androidduo.utils.ISharedPreferences
import co.uk.dormefen.androidduo.utils.SecureSharedPreferences
import co.uk.dormefen.androidduo.utils.SharedPreferencesType.Insecure
import co.uk.dormefen.androidduo.utils.SharedPreferencesType.Secure
import co.uk.dormefen.androidduo.authentication.TimestampRepo
import co.uk.dormefen.androidduo.utils.OfferValueUtils
import co.uk.dormefen.networkv4.utils.HttpClientFactory
import com.google.firebase.FirebaseApp
import com.squareup.picasso.Picasso
import duobackend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.qualifier
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import java.net.URL

/**
 * Base of the tests that run the whole app under Robolectric: the host's stand-ins and the backend stand-in are in
 * place before DuoApplication starts, the device is online, and what DuoApplication sets up once per process (Koin,
 * Picasso's singleton, the FirebaseApps, what the app's objects injected from Koin) is cleared after each test so that the next app can set it up again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    @Before
    fun online() = HostStandIns.online(ApplicationProvider.getApplicationContext())

    @Before
    fun firebase() = HostStandIns.startFirebase(ApplicationProvider.getApplicationContext())

    /** Switches a state of the backend stand-in ([switch]: maintenance, maintenance/registration, waitingroom) through its admin page. */
    protected fun backend(switch: String, on: Boolean) = URL("http://127.0.0.1:${BackendServer.start().port}/admin/$switch?on=$on").readText()

    @After
    fun stopApp() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        koinObjects.forEach(::injectAnew)
    }

    /**
     * Gives each of the app's Koin-injected properties of [obj] a fresh injection, from the next test's Koin. The Lazy
     * itself is reset, not its field: that field is static final, and code that the JIT has compiled keeps the object
     * it read there, so a new Lazy put in the field would go unseen by it.
     */
    private fun injectAnew(obj: Any) = obj.javaClass.declaredFields.filter { Lazy::class.java.isAssignableFrom(it.type) }.forEach { f ->
        val getter = "get" + f.name.removeSuffix("\$delegate").replaceFirstChar(Char::uppercase)
        val type = obj.javaClass.declaredMethods.first { it.parameterCount == 0 && (it.name == getter || it.name.startsWith("$getter\$")) }.returnType
        val old = f.apply { isAccessible = true }.get(null) as Lazy<*>
        if (!old.isInitialized()) return@forEach // it resolves from the Koin of the test that first uses it
        // Preferences are bound by their type's qualifier.
        val qualifier = (old.value as? ISharedPreferences)?.let { (if (it is SecureSharedPreferences) Secure else Insecure).qualifier }
        val fresh = lazy { KoinJavaComponent.get<Any>(type, qualifier) }
        listOf("initializer", "_value").forEach { name ->
            old.javaClass.getDeclaredField(name).apply { isAccessible = true }
                .set(old, fresh.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(fresh))
        }
    }

    companion object {
        /** The app's objects that keep what they injected: a new process (the next test) would inject them anew. */
        private val koinObjects = listOf(HttpClientFactory, TransactionReferenceDataStore, TimestampRepo, FirebaseFlagProvider,
            HomeNotificationAlertService, OfferValueUtils, AnalyticsUtils, ToastUtils, MobileNumberValidator)

        @BeforeClass
        @JvmStatic
        fun host() {
            HostStandIns.install()
            BackendServer.start()
        }
    }
}
