/*
 * Supplies an AssetManagerOpenApi for opening assets, with no Context in its signature.
 */
package co.uk.dormefen.androidduo.utils

import co.uk.dormefen.androidduo.extensions.AssetManagerOpenApi

internal interface ContextAssetManagerApi {
    fun getAssetManagerOpen(): AssetManagerOpenApi
}
