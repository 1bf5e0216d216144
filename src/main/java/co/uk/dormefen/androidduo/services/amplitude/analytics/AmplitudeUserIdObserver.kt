/*
 * Gives both identity listener callbacks empty default bodies, so an implementer overrides only
 * the change it needs to react to.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

import com.amplitude.id.Identity
import com.amplitude.id.IdentityListener
import com.amplitude.id.IdentityUpdateType

interface AmplitudeUserIdObserver : IdentityListener {
    override fun onIdentityChanged(identity: Identity, updateType: IdentityUpdateType) {}
    override fun onDeviceIdChange(deviceId: String?) {}
}
