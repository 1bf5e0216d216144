/*
 * Wraps the Cardinal 3-D Secure SDK and turns its results into Events broadcast on the global
 * event bus. initialise configures the SDK and starts a session with the device-data JWT, and the
 * SDK reports back through onSetupCompleted and onValidated. handleChallenge runs a challenge
 * screen and maps its callback to an event. Each event goes to the subscribers stored under its
 * class's simple name.
 */
package co.uk.dormefen.androidduo.services

import android.app.Activity
import android.content.Context

import co.uk.dormefen.androidduo.globaldatas.worldpay.Authentication3DSResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.DeviceFootprintResponse
import co.uk.dormefen.androidduo.globaldatas.worldpay.WorldPayLink
import co.uk.dormefen.androidduo.utils.isDebugBuild
import co.uk.dormefen.corecommon.utils.GlobalEvent
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.corecommon.utils.PerishableSubscriber
import co.uk.dormefen.corecommon.utils.Subscriber

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService

import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CardinalService : CardinalInitService, KoinComponent {

    private val eventBus: GlobalEventBus by inject()
    /**
     * Resolved from Koin on first use, so initialise and handleChallenge work on the same
     * instance.
     */
    private val cardinal: Cardinal by inject()

    fun initialise(context: Context, deviceData: DeviceFootprintResponse) {
        val uiTypes = JSONArray()
        // Puts every CardinalRenderType constant in the array, so renderType lists all of them.
        enumValues<CardinalRenderType>().forEach {
            uiTypes.put(it)
        }

        val config = CardinalConfigurationParameters()
        config.environment = CardinalEnvironment.PRODUCTION
        config.uiType = CardinalUiType.BOTH
        config.renderType = uiTypes
        // SDK logging is turned on only for debug builds.
        config.setEnableLogging(isDebugBuild())

        cardinal.configure(context, config)
        val jwt = deviceData.deviceDataCollection.jwt
        // Passing this as the listener routes the setup result to onSetupCompleted below.
        cardinal.init(jwt, this)
    }


    override fun onSetupCompleted(consumerSessionId: String?) {
        // A null session id counts as a failed setup and broadcasts Failure.
        val event: Events = if (consumerSessionId != null) {
            Events.SetupComplete(consumerSessionId)
        } else {
            Events.Failure
        }
        broadcast(event)
    }

    override fun onValidated(validateResponse: ValidateResponse?, serverJwt: String?) {
        // Only an explicit false broadcasts Failure; a null response, or one that validated,
        // broadcasts nothing.
        if (validateResponse?.isValidated == false) {
            broadcast(Events.Failure)
        }
    }

    fun handleChallenge(activity: Activity?, data: Authentication3DSResponse?): Boolean {
        // Check the pre-conditions are met
        when {
            // Returns false without calling the SDK when the activity, the data or its challenge
            // is missing.
            activity == null -> return false
            data == null -> return false
            data.challenge == null -> return false
        }
        // Launch CardinalSDK interaction
        cardinal.cca_continue(
            data.challenge.reference,
            data.challenge.payload,
            activity
        ) { _, response, reference ->
            if (response?.actionCode == CardinalActionCode.SUCCESS) {
                // Even after a successful challenge, a missing Verify3DSChallenge link produces
                // Failure instead of VerifyChallenge.
                val link = data.getLinkOrNull(WorldPayLink.Type.Verify3DSChallenge)
                if (link != null) {
                    val event = Events.VerifyChallenge(
                        link = link,
                        reference,
                        data.challenge.reference
                    )
                    broadcast(event)
                } else broadcast(Events.Failure)
            } else {
                // A null response or any action code other than SUCCESS gives ThreeDSFailure, kept
                // separate from the generic Failure.
                broadcast(Events.ThreeDSFailure)
            }
        }
        // True only means the challenge was launched; its outcome arrives later as an event.
        return true
    }

    // Delivers the event to its subscribers, dropping perishable ones once they have received it
    private fun broadcast(event: GlobalEvent) {
        // The bus key is the class's simple name, so Events.SetupComplete is delivered to
        // subscribers under "SetupComplete".
        val simpleName = event.javaClass.simpleName
        // filterIsInstance iterates a new list, so removing from the bus's own collection inside
        // the loop does not disturb iteration.
        eventBus.subscribers[simpleName]?.filterIsInstance<Subscriber<GlobalEvent>>()?.forEach { subscriber ->
            subscriber.receive(event)
            if (subscriber is PerishableSubscriber<*>) {
                // A perishable subscriber is removed after its first delivery and gets no later
                // events of this type.
                eventBus.subscribers[simpleName]?.remove(subscriber)
            }
        }
    }


    /**
     * @param link link was extracted from the Authentication3DSResponse
     * @param reference reference returned by the Cardinal challenge callback
     * @param challengeReference should be accessed from Authentication3DSResponse.challenge.reference
     */
    sealed class Events : GlobalEvent {
        // Setup completed after onSetupCompleted callback
        data class SetupComplete(val consumerSessionId: String) : Events()

        // ThreeDs Challenge verification completed after onValidate CallBack
        data class VerifyChallenge(
            val link: WorldPayLink,
            val reference: String?,
            val challengeReference: String
        ) : Events()

        /**
         * Broadcast for a null setup session id, an explicit false validation, or a missing verify
         * link.
         */
        object Failure : Events()

        /**
         * Broadcast when the challenge callback reports anything other than SUCCESS.
         */
        object ThreeDSFailure : Events()
    }
}
