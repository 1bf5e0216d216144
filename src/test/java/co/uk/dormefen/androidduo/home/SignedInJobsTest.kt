package co.uk.dormefen.androidduo.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.AppDriver
import co.uk.dormefen.androidduo.AppTest
import co.uk.dormefen.androidduo.DuoApplication
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.main.MainActivity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.main.account.AccountSettingsFragment
import co.uk.dormefen.androidduo.main.news.NewsActivity
import co.uk.dormefen.androidduo.other.faq.FAQActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import org.koin.java.KoinJavaComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Jobs after a member signs in through the login screen and the app's first-time set-up. */
class SignedInJobsTest : AppTest() {
    private val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()

    /** Runs the app until it starts another activity (returned, launched) or [millis] pass. */
    private fun follow(from: Activity, millis: Long = 30_000): Activity? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity
            if (next?.component != null) return AppDriver.launch(next)
        }
        return null
    }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits until [a] shows [text]; frames (data binding) need the looper's clock to move on. */
    private fun shows(a: Activity, text: String, millis: Long = 20_000): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (texts(a.window.decorView).any { text in it }) return true
            AppDriver.runLooper(200)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        println("SHOWN in ${a.javaClass.simpleName}: " + texts(a.window.decorView).filter { it.isNotBlank() })
        return false
    }

    private fun accountTab(main: Activity): Fragment {
        main.findViewById<BottomNavigationView>(R.id.main_tab).selectedItemId = R.id.nav_account
        AppDriver.runLooper(1000)
        return (main as FragmentActivity).supportFragmentManager.fragments.first { it is AccountSettingsFragment }
    }

    /** Signs in as the member and goes through the set-up pages as a user would ("not now" where asked). */
    private fun signedIn(): Activity {
        // Amplify keeps its session for the whole process: end the one an earlier test left, as a logout would.
        var signedOut = false
        KoinJavaComponent.get<AuthenticationStrategy>(AuthenticationStrategy::class.java).getSignOutService().signOut({ signedOut = true })
        val end = System.currentTimeMillis() + 15_000
        while (!signedOut && System.currentTimeMillis() < end) AppDriver.runLooper(250)
        var login = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        while (login !is LegacyLoginActivity) login = follow(login, 15_000) ?: break // a loaded host starts slowly
        assertEquals(LegacyLoginActivity::class.java, login.javaClass)
        login.findViewById<EditText>(R.id.username_editText).setText("alex.morgan@example.com")
        login.findViewById<EditText>(R.id.password_editText).setText("LocalPass1!")
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        val setUp = follow(login)!!
        assertEquals(AppSetUpActivity::class.java, setUp.javaClass)
        repeat(6) {
            AppDriver.runLooper(500)
            val page = (setUp as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isMenuVisible && it.view != null }
                ?: return@repeat
            val button = page.requireView().let { it.findViewById<View>(R.id.negative_button) ?: it.findViewById(R.id.next_button) }
            button.performClick()
            follow(setUp, 3_000)?.let { return it }
        }
        error("the set-up did not lead on")
    }

    @Test
    fun `after sign-in and the set-up the main shell shows its tabs`() {
        val main = signedIn()
        assertEquals(MainActivity::class.java, main.javaClass)
        val tabs = main.findViewById<BottomNavigationView>(R.id.main_tab).menu
        assertEquals(listOf(R.id.nav_home, R.id.nav_vault, R.id.nav_account), (0 until tabs.size()).map { tabs.getItem(it).itemId })
    }

    @Test
    fun `a news article opened by its id shows the backend's article`() {
        signedIn()
        val article = AppDriver.launch(Intent(app, NewsActivity::class.java).putExtra(NewsActivity.NEWS_ID_BUNDLE_PARAM, "702"))
        assertTrue("no article", shows(article, "Save £50 on city breaks"))
        assertTrue(shows(article, "Winter breaks"))
    }

    @Test
    fun `the FAQ opens from the account tab with the backend's questions`() {
        val main = signedIn()
        accountTab(main).requireView().findViewById<View>(R.id.setting_faq_button).performClick()
        val faq = follow(main, 10_000)!!
        assertEquals(FAQActivity::class.java, faq.javaClass)
        assertTrue("no FAQ", shows(faq, "Your card"))
    }
}
