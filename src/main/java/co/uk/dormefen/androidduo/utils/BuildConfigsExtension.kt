/*
 * Maps build settings to identity values: the debugStaging and debugLocal build types both select
 * the Staging environment, and every other build type selects Production.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.BuildConfig
import co.uk.dormefen.kmmkonnect.identity.Brand
import co.uk.dormefen.kmmkonnect.identity.IdentityEnvironment

private const val BUILD_TYPE_STAGING = "debugStaging"
private const val BUILD_TYPE_LOCAL = "debugLocal"

fun getIdentityEnv(): IdentityEnvironment =
    when (BuildConfig.BUILD_TYPE) {
        BUILD_TYPE_STAGING -> IdentityEnvironment.Staging
        BUILD_TYPE_LOCAL -> IdentityEnvironment.Staging
        else -> {
            // assign proper type to BuildConfig.BUILD_TYPE while building
            IdentityEnvironment.Production
        }
    }

@Deprecated("DO NOT USE THIS - Jordan")
fun getBrand(): Brand = Brand.BLC_UK

/**
 * getBrand always returns BLC_UK, so this property always gives blc_uk.
 */
@Deprecated("DO NOT USE THIS - Jordan")
val brandForAmplitude
    get() =
        when (getBrand()) {
            Brand.BLC_UK -> "blc_uk"
            Brand.BLC_AU -> "blc_aus"
            Brand.DDS_UK -> "dds_uk"
            else -> "android"
        }
