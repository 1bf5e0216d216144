/*
 * Koin module that registers three view models for the viewModel lookup and one AccountMergeClient
 * built by createClient.
 */
package co.uk.dormefen.androidduo.di

import co.uk.dormefen.androidduo.accountmerge.viewmodel.AccountMergeViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.client.AccountMergeClient
import co.uk.dormefen.networkv4.client.factory.createClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val flavourModule = module {
    viewModel { AccountMergeViewModel() }
    viewModel { LiveChatViewModel() }
    viewModel { TrustedRenewalViewModel() }
    // Because it is declared with single, Koin builds this client once and returns that same
    // instance on every later lookup.
    single { createClient(AccountMergeClient::class.java) }
}
