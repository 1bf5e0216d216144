/*
 * Resolves the identity host for an environment and brand pair: the two UK brands share one host
 * per environment, while BLC_AU has its own.
 */
@file:JvmName("IdentityEnvironmentKt")

package co.uk.dormefen.kmmkonnect.identity

import kotlin.jvm.JvmName

private const val STAGING_BASE_URL = "staging-identity.brandhost.example"
private const val STAGING_AU_BASE_URL = "staging-identity-au.brandhost.example"
private const val PRODUCTION_BASE_URL = "identity.brandhost.example"
private const val PRODUCTION_AU_BASE_URL = "identity-au.brandhost.example"

/**
 * Both whens are exhaustive, so adding a brand or environment forces a new branch; for example
 * (Staging, DDS_UK) yields STAGING_BASE_URL.
 */
fun Pair<IdentityEnvironment, Brand>.getBaseUrl(): String {
   return when (second) {
        Brand.BLC_UK,
        Brand.DDS_UK,
        -> when (first) {
            IdentityEnvironment.Staging -> STAGING_BASE_URL
            IdentityEnvironment.Production -> PRODUCTION_BASE_URL
        }
        Brand.BLC_AU -> when (first) {
            IdentityEnvironment.Staging -> STAGING_AU_BASE_URL
            IdentityEnvironment.Production -> PRODUCTION_AU_BASE_URL
        }
    }
}
