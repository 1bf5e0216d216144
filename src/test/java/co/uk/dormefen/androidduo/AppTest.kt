package co.uk.dormefen.androidduo

import androidx.test.core.app.ApplicationProvider
import com.squareup.picasso.Picasso
import duobackend.BackendServer
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Base of the tests that run the whole app under Robolectric: the host's stand-ins and the backend stand-in are in
 * place before DuoApplication starts, the device is online, and what DuoApplication sets up once per process (Koin,
 * Picasso's singleton) is cleared after each test so that the next app can set it up again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartActivitiesShadow::class, RetrofitOnDeviceShadow::class])
abstract class AppTest {
    @Before
    fun online() = HostStandIns.online(ApplicationProvider.getApplicationContext())

    @After
    fun stopApp() {
        stopKoin()
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            HostStandIns.install()
            BackendServer.start()
        }
    }
}
