/*
 * Contract for a suspending lookup of the account feature flag.
 */
package co.uk.dormefen.androidduo.main.account.service

interface IFetchMyAccountFlagService {
    suspend fun fetchMyAccountFeatureFlag(): Boolean
}
