/*
 * Declares a suspending check that decides whether data should be refreshed.
 */
package co.uk.dormefen.androidduo.data

interface IDataRefreshPolicy {
    suspend fun shouldRefresh(): Boolean
}
