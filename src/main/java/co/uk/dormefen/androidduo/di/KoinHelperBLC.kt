/*
 * Koin module that registers three view models, each given one dependency that get() resolves by
 * type from this container, and one AccountMergeClient.
 */
package co.uk.dormefen.androidduo.di

import co.uk.dormefen.androidduo.accountmerge.viewmodel.AccountMergeViewModel
import co.uk.dormefen.androidduo.blc.account.viewmodel.LiveChatViewModel
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.client.AccountMergeClient
import co.uk.dormefen.androidduo.client.factory.createClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val flavourModule = module {
	viewModel { AccountMergeViewModel(get()) }
	viewModel { LiveChatViewModel(get()) }
	viewModel { TrustedRenewalViewModel(get()) }
	// single makes Koin build this client once and reuse it for every injection.
	single { createClient(AccountMergeClient::class.java) }
}
