/*
 * Sits between Amplitude's identity manager and a caller's observer, relaying device id and
 * identity callbacks unchanged while limiting the observer to one user id change.
 */
package co.uk.dormefen.androidduo.services.amplitude

import co.uk.dormefen.androidduo.services.amplitude.analytics.AmplitudeUserIdObserver

import com.amplitude.android.Amplitude
import com.amplitude.id.Identity
import com.amplitude.id.IdentityListener
import com.amplitude.id.IdentityUpdateType

/**
 * Forwards identity events to [wrappedValue] and unregisters itself
 * after the first user id change.
 */
internal data class SingleUseIdentityListenerDecorator(
    val wrappedValue: IdentityListener,
    val amplitude: Amplitude?,
) : AmplitudeUserIdObserver {
    override fun onDeviceIdChange(deviceId: String?) {
        wrappedValue.onDeviceIdChange(deviceId)
    }

    override fun onIdentityChanged(
        identity: Identity,
        updateType: IdentityUpdateType,
    ) {
        wrappedValue.onIdentityChanged(identity, updateType)
    }

    override fun onUserIdChange(userId: String?) {
        // Unregistering before forwarding means that if the wrapped listener sets another user id
        // inside its callback, this decorator no longer receives it.
        amplitude?.idContainer?.identityManager?.removeIdentityListener(this)
        wrappedValue.onUserIdChange(userId)
    }
}
