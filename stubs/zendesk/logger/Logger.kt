// Stand-in for the Zendesk SDK logger (zendesk.logger), which is not served; only what this
// project calls, written from its callers.
package zendesk.logger

import android.util.Log

/** Switch for the log output of the Zendesk stand-ins (off until set). */
object Logger {
    @Volatile
    private var loggable = false

    @JvmStatic
    fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    internal fun d(tag: String, message: String) {
        if (loggable) Log.d(tag, message)
    }
}
