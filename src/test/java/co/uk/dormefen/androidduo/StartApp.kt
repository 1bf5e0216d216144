package co.uk.dormefen.androidduo

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import duobackend.BackendServer
import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README), not a test: surefire's default includes don't match its name, so only
 * `mvn -B test -Dtest=StartApp` runs it. Robolectric boots the app from its merged manifest (DuoApplication, then the
 * launcher activity, or the activity given by -Dstart.activity, or the deep link given by -Dstart.uri), with the
 * backend stand-in of stubs/ running on this machine; it follows the activities the app starts, lets the main looper
 * run, and writes what the screen shows to target/start/screen.png and target/start/screen.txt. It asserts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        BackendServer.start()
        val app = ApplicationProvider.getApplicationContext<DuoApplication>()
        HostStandIns.online(app)
        HostStandIns.startFirebase(app)
        val uri = System.getProperty("start.uri")
        val intent = when {
            uri != null -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(app.packageName).let {
                it.setClassName(app, app.packageManager.resolveActivity(it, 0)!!.activityInfo.name)
            }
            System.getProperty("start.activity") != null ->
                Intent().setClassName(app, System.getProperty("start.activity"))
            else -> app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        }
        val activity = AppDriver.run(intent)
        write(activity)
    }

    private fun write(activity: Activity) {
        val out = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val root = activity.window.decorView
        val texts = mutableListOf("activity: ${activity.javaClass.name}")
        collectTexts(root, texts)
        File(out, "screen.txt").writeText(texts.joinToString("\n") + "\n")
        val width = root.width.takeIf { it > 0 } ?: 1080
        val height = root.height.takeIf { it > 0 } ?: 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Start: ${activity.javaClass.name}; the screen is in ${out.absolutePath}/screen.png and screen.txt")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) texts += text
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun host() = HostStandIns.install()
    }
}
