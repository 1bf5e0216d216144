package co.uk.dormefen.androidduo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.login.service.AuthenticationStrategy
import co.uk.dormefen.androidduo.login.setup.AppSetUpActivity
import co.uk.dormefen.androidduo.main.account.AccountSettingsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import duobackend.User
import duobackend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.koin.java.KoinJavaComponent
import org.robolectric.Shadows.shadowOf
import kotlin.reflect.KClass

/**
 * Base of the tests of a signed-in member's jobs: before each test the member signs in through the login screen
 * (the app then starts its first-time set-up, kept in [afterSignIn]); after it the app signs out, as Amplify keeps
 * its session for the whole process. Helpers wait for what a user would see.
 */
abstract class SignedInTest : AppTest() {
    protected val app get() = ApplicationProvider.getApplicationContext<DuoApplication>()
    protected val store get() = BackendServer.start().store
    protected open val member: User get() = store.user(1001)!!
    protected lateinit var afterSignIn: Intent
    /** What the member opens the app with: the launcher, unless a test opens it otherwise (from a shortcut). */
    protected open val opening: Intent get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Before
    fun signIn() {
        val login = AppDriver.run(opening)
        login.findViewById<EditText>(R.id.username_editText).setText(member.email)
        login.findViewById<EditText>(R.id.password_editText).setText(member.password)
        assertTrue(login.findViewById<View>(R.id.login_button).performClick())
        afterSignIn = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component != null } }!!
        assertEquals(AppSetUpActivity::class.java.name, afterSignIn.component!!.className)
    }

    @After
    fun signOut() {
        var signedOut = false
        KoinJavaComponent.get<AuthenticationStrategy>(AuthenticationStrategy::class.java).getSignOutService().signOut({ signedOut = true })
        assertEquals(true, waitFor { signedOut.takeIf { it } })
    }

    /** Goes through the first-time set-up pages as a user would ("not now" where asked, but on the page of [accept]); returns where it leads. */
    protected fun throughSetUp(accept: KClass<out Fragment>? = null): Activity {
        val setUp = AppDriver.launch(afterSignIn)
        repeat(6) {
            AppDriver.runLooper(500)
            val page = (setUp as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it.isMenuVisible && it.view != null }
                ?: return@repeat
            val button = page.requireView().let { it.findViewById<View>(R.id.negative_button)?.takeIf { page::class != accept } ?: it.findViewById(R.id.next_button) }
            button.performClick()
            started(setUp, 3_000)?.let { return it }
        }
        error("the set-up did not lead on")
    }

    /** Taps the account tab of [main] once its pages are set up (after the feature flag's answer): a tab tapped before takes no listener. */
    fun selectAccountTab(main: Activity) {
        waitFor { main.findViewById<ViewPager>(R.id.pager).adapter }
        main.findViewById<BottomNavigationView>(R.id.main_tab).selectedItemId = R.id.nav_account
    }

    /** The account tab's page of [main], once the tab is tapped (see [selectAccountTab]) and the page has settled. */
    protected fun accountTab(main: Activity): Fragment {
        selectAccountTab(main)
        AppDriver.runLooper(1000)
        return (main as FragmentActivity).supportFragmentManager.fragments.first { it is AccountSettingsFragment }
    }

    /** Runs the app until it starts another activity (returned, launched) or [millis] pass. */
    protected fun started(from: Activity, millis: Long = 30_000): Activity? =
        waitFor(millis) { (shadowOf(app).nextStartedActivity ?: shadowOf(from).nextStartedActivity)?.takeIf { it.component != null } }
            ?.let { AppDriver.launch(it) }

    /** Runs the main looper (its clock moving on as time passes, see [AppDriver.runLooper]) until [what] answers. */
    protected fun <T> waitFor(millis: Long = 60_000, what: () -> T?): T? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppDriver.runLooper(250)
            what()?.let { return it }
        }
        return null
    }

    /** The texts a user can see in [v]; a list's rows are bound from its adapter, as a scrolled list would show them. */
    protected fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is RecyclerView -> v.adapter?.let { a ->
            @Suppress("UNCHECKED_CAST") val rows = a as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until rows.itemCount).flatMap { i ->
                texts(rows.createViewHolder(v, rows.getItemViewType(i)).also { rows.bindViewHolder(it, i) }.itemView)
            }
        }.orEmpty()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        v is TextView -> listOf(v.text.toString())
        else -> emptyList()
    }

    protected fun <T : View> View.all(type: Class<T>): List<T> =
        (if (type.isInstance(this)) listOf(type.cast(this)!!) else emptyList()) +
            ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all(type) } } ?: emptyList())

    /** Taps the first row of the shown list [id] (the first showing [text], if given) as a finger would. */
    protected fun tapRow(activity: Activity, id: Int, text: String? = null) {
        val row = waitFor {
            activity.window.decorView.all(RecyclerView::class.java).filter { it.id == id && it.isShown }.firstNotNullOfOrNull { rv ->
                (0 until rv.childCount).map(rv::getChildAt).firstOrNull { text == null || text in texts(it) }
            }
        }!!
        AppDriver.tap(row)
    }

    /** Waits until [activity] shows all of [wanted]; returns what it shows. */
    protected fun shows(activity: Activity, vararg wanted: String): List<String> {
        var seen = emptyList<String>()
        waitFor { texts(activity.window.decorView).also { seen = it }.takeIf { s -> wanted.all { w -> s.any { it.contains(w) } } } }
        wanted.forEach { w -> assertTrue("'$w' not shown in $seen", seen.any { it.contains(w) }) }
        return seen
    }
}
