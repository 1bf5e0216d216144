// Stand-in for the Cardinal Commerce 3-D Secure SDK (com.cardinalcommerce.cardinalmobilesdk),
// which is not served; only what this project calls, written from its callers.
package com.cardinalcommerce.cardinalmobilesdk.models

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import org.json.JSONArray

/** Settings passed to Cardinal.configure. */
class CardinalConfigurationParameters {
    var environment: CardinalEnvironment = CardinalEnvironment.STAGING
    var uiType: CardinalUiType = CardinalUiType.BOTH

    /** The allowed CardinalRenderType values. */
    var renderType: JSONArray = JSONArray()

    private var loggingEnabled = false

    fun setEnableLogging(enable: Boolean) {
        loggingEnabled = enable
    }

    internal fun isLoggingEnabled() = loggingEnabled
}
