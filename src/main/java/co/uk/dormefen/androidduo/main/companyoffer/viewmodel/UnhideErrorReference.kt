/*
 * Binds a CompanyOfferViewModel to its onHideError method as a one-argument callback taking a
 * Retrofit Response of CompanyHide.
 */
package co.uk.dormefen.androidduo.main.companyoffer.viewmodel

import co.uk.dormefen.networkv4.globaldatas.company.companyhide.CompanyHide
import kotlin.jvm.internal.FunctionReferenceImpl
import retrofit2.Response

internal class UnhideErrorReference(viewModel: Any?) :
  FunctionReferenceImpl(
    1,
    viewModel,
    CompanyOfferViewModel::class.java,
    "onHideError", "onHideError(Lretrofit2/Response;)V",
    0
  ), Function1<Response<CompanyHide>, Unit> {
  /**
   * Casts the receiver each call, so a receiver of another type fails only when invoked.
   */
  override fun invoke(p0: Response<CompanyHide>) {
    (this.receiver as CompanyOfferViewModel).onHideError(p0)
  }
}
