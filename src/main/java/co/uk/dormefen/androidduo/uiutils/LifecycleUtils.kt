/*
 * Runs a block only while the activity's lifecycle is at least STARTED; otherwise the block is
 * dropped, not queued for later.
 */
package co.uk.dormefen.androidduo.uiutils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

@Deprecated("This is required because we are using runOnUiThread but that doesn't take into" +
        "account whether the lifecycle is in an active state or not, meaning we try to access the " +
        "view in some places after its dead causing a crash",
        ReplaceWith("LiveData and ViewModels")
)
fun AppCompatActivity.runOnActiveLifecycle(runnable: () -> Unit) {
    // STARTED or RESUMED passes, while INITIALIZED, CREATED and DESTROYED do not.
    val isLifecycleAtOrAboveStarted = lifecycle
        .currentState
        .isAtLeast(Lifecycle.State.STARTED)

    if (isLifecycleAtOrAboveStarted) {
        runnable()
    }
}
