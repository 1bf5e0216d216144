/*
 * Defines four lifecycle states, a mutable shared state that starts at Dead, and a constant
 * activity class name.
 */
package co.uk.dormefen.androidduo

enum class DuoLifecycleEvent {
    Dead, Active, Inactive, Create;

    companion object {
        var state: DuoLifecycleEvent = Dead

        const val HOSTED_UI_REDIRECT_ACTIVITY = "com.amplifyframework.auth.cognito.activities.HostedUIRedirectActivity"
    }
}
