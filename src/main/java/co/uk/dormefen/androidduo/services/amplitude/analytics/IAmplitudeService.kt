/*
 * Joins setup, user identity and event logging into one Amplitude service contract.
 */
package co.uk.dormefen.androidduo.services.amplitude.analytics

interface IAmplitudeService : IAmplitudeSetupService, IAmplitudeIdentityService, IAmplitudeLogService
