/*
 * Answers an experiments details request by looking up each requested experiment key in the
 * variant service and returning a map from each key to its variant value.
 */
package co.uk.dormefen.androidduo.services.globalrequest

import android.util.Log
import co.uk.dormefen.androidduo.services.amplitude.experiment.IAmplitudeExpVariantService
import co.uk.dormefen.corecommon.utils.events.GlobalExperimentsEvents

class GlobalExperimentRequestService(
    private val experimentService: IAmplitudeExpVariantService
) {
    fun request(experimentRequest: GlobalExperimentsEvents.ExperimentsDetailsRequestEvent): GlobalExperimentsEvents.ExperimentsDetailsResponseEvent {
        Log.d("WEB_VIEW_FLOW", "Received event and now processing - ExperimentsDetailsRequestEvent");
        val keys = experimentRequest.getListParam("expKeys")

        // Keys with no variant map to an empty string rather than being left out, so each
        // requested key appears in the response. Duplicate keys collapse into one entry.
        val response = keys.associateWith { experimentKey ->
            experimentService.getFlagVariantValue(experimentKey).orEmpty()
        }

        Log.d("WEB_VIEW_FLOW", "Broadcasting success for ExperimentsDetailsResponseEvent");
        return GlobalExperimentsEvents.ExperimentsDetailsResponseEvent(response)
    }

}
