// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalValidateReceiver
import java.util.UUID

/**
 * The 3-D Secure SDK, standing in for the Cardinal servers too. Setup completes with a new session
 * id once configured and given a JWT; every challenge is declined (not authenticated), so a
 * payment that needs 3-D Secure stays unpaid. Results arrive on the main thread.
 */
class Cardinal {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var configuration: CardinalConfigurationParameters? = null

    fun configure(context: Context, parameters: CardinalConfigurationParameters) {
        configuration = parameters
    }

    fun init(serverJwt: String, service: CardinalInitService) {
        val configured = configuration
        if (configured == null || serverJwt.isBlank()) {
            mainHandler.post {
                service.onValidated(ValidateResponse(false, CardinalActionCode.FAILURE), null)
            }
            return
        }
        val consumerSessionId = UUID.randomUUID().toString()
        if (configured.isLoggingEnabled()) Log.d(TAG, "setup completed: $consumerSessionId")
        mainHandler.post { service.onSetupCompleted(consumerSessionId) }
    }

    @Suppress("FunctionName")
    fun cca_continue(
        transactionId: String,
        payload: String,
        currentActivity: Activity,
        receiver: CardinalValidateReceiver,
    ) {
        if (configuration?.isLoggingEnabled() == true) Log.d(TAG, "challenge $transactionId declined")
        mainHandler.post {
            receiver.onValidated(currentActivity, ValidateResponse(false, CardinalActionCode.FAILURE), null)
        }
    }

    private companion object {
        const val TAG = "Cardinal"
    }
}
