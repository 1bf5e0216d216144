/*
 * Launches the app as the home screen would, then checks that the screens AppDriver follows end on
 * the legacy login activity with its username and password fields.
 */
package co.uk.dormefen.androidduo

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import co.uk.dormefen.androidduo.login.LegacyLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun `the launcher with no session leads to the login screen`() {
        val app = ApplicationProvider.getApplicationContext<DuoApplication>()

        // The !! fails the test when the manifest declares no launcher activity.
        val screen = AppDriver.run(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

        assertEquals(LegacyLoginActivity::class.java, screen.javaClass)
        assertNotNull(screen.findViewById<EditText>(R.id.username_editText))
        assertNotNull(screen.findViewById<EditText>(R.id.password_editText))
    }
}
