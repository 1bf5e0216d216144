package co.uk.dormefen.androidduo

import duobackend.BackendServer
import org.junit.After
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Base of the tests that run the whole app under Robolectric: the host's stand-ins and the backend stand-in are in
 * place before DuoApplication starts, and Koin is stopped after each test so that the next app can start it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StartActivitiesShadow::class])
abstract class AppTest {
    @After
    fun stopApp() = stopKoin()

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() {
            HostStandIns.install()
            BackendServer.start()
        }
    }
}
