/*
 * Marketing settings for email, mobile and personalised, each read from JSON as an Int.
 */
package co.uk.dormefen.androidduo.globaldatas.user.marketing

data class UserMarketingData(
  val email: Int,
  val mobile: Int,
  val personalised: Int
)
