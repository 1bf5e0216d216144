/*
 * Binds CompanyOfferViewModel.onSubscriptionSuccess as a one-argument callback over a Retrofit
 * Response of Subscription, sharing its target method with the subscribe success callback.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companysubscription.Subscription
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

internal class UnsubscribeSuccessReference(viewModel: Any?) :
  FunctionReferenceImpl(
    1,
    viewModel,
    CompanyOfferViewModel::class.java,
    "onSubscriptionSuccess", "onSubscriptionSuccess(Lretrofit2/Response;)V",
    0
  ), Function1<Response<Subscription>, Unit> {
  /**
   * The receiver is cast on every invoke; any other receiver type throws ClassCastException here.
   */
  override fun invoke(p0: Response<Subscription>) {
    (this.receiver as CompanyOfferViewModel).onSubscriptionSuccess(p0)
  }
}
