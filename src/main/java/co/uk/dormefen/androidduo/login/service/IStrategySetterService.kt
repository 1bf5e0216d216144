/*
 * Suspending contract for setting the authentication strategy, taking no arguments.
 */
package co.uk.dormefen.androidduo.login.service

interface IStrategySetterService {
    suspend fun setStrategy()
}
