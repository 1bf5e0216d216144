/*
 * Extends the registration view model so that each service or division choice first runs the
 * parent handling. The choice is then written to the debug log and sent to the injected analytics
 * logger as a Lumberjack event.
 */
package co.uk.dormefen.androidduo.registration.viewmodel

import android.util.Log
import co.uk.dormefen.networkv4.globaldatas.lookups.Trust
import co.uk.dormefen.networkv4.globaldatas.lookups.UserType
import com.dormefen.kmmlumberjack.IAnalyticsLogger
import com.dormefen.kmmlumberjack.LumberjackEvents
import org.koin.core.component.inject

class RegistrationEventViewModel : RegistrationViewModel() {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val analyticsLogger: IAnalyticsLogger by inject()

    override fun selectService(userType: UserType?) {
        super.selectService(userType)
        val serviceName = userType?.name?.asString.orEmpty()
        // A null type or missing id is reported as "0", and a missing name as an empty string.
        val serviceId = userType?.id?.asString ?: "0"
        Log.d(
            REGISTRATION_EVENT_VM_TAG,
            "serviceName = $serviceName, serviceId = $serviceId")

        analyticsLogger.logEvent(LumberjackEvents.selectedService(serviceName, serviceId))
    }

    override fun selectDivision(trust: Trust?) {
        super.selectDivision(trust)
        val divisionName = trust?.name?.asString.orEmpty()
        // Uses the same null defaults as for services.
        val divisionId = trust?.id?.asString ?: "0"
        Log.d(
            REGISTRATION_EVENT_VM_TAG,
            "divisionName = $divisionName, divisionId = $divisionId")
        analyticsLogger.logEvent(LumberjackEvents.selectedDivision(divisionName, divisionId))
    }

    companion object {
        private const val REGISTRATION_EVENT_VM_TAG = "REGISTRATION"
    }
}
