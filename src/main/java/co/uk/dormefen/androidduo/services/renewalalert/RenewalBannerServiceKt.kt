/*
 * Declares two private string constants naming the expired and renewal types.
 */
@file:JvmName("RenewalBannerServiceKt")

package co.uk.dormefen.androidduo.services.renewalalert

private const val TYPE_EXPIRED = "expired"

private const val TYPE_RENEWAL = "renewal"
