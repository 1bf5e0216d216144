/*
 * Declares callbacks for continue, skip and close actions on the landing and instruction screens.
 */
package co.uk.dormefen.bigblueevents.loggingevent

interface IBigEventsActionEventsService {
    fun onLandingContinueEvent()
    fun onLandingSkipEvent()
    fun onLandingCloseEvent()

    fun onInstructionContinueEvent()
    fun onInstructionSkipEvent()
    fun onInstructionCloseEvent()
}
