/*
 * Adapts the activity's back-press handling into a no-argument callback.
 */
package co.uk.dormefen.androidduo.main

class MainActivityOnBackPressed(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.onBackPressedAction()
    }
}
