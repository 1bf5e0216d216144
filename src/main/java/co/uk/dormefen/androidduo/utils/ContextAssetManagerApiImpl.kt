/*
 * Implements ContextAssetManagerApi over a Context as an inline value class.
 */
package co.uk.dormefen.androidduo.utils

import android.content.Context
import co.uk.dormefen.androidduo.extensions.AssetManagerOpenApi
import co.uk.dormefen.androidduo.extensions.AssetManagerOpenApiImpl
import kotlin.jvm.JvmInline

@JvmInline
internal value class ContextAssetManagerApiImpl(val context: Context) :
    ContextAssetManagerApi {
    /**
     * Each call wraps the Context's AssetManager in a new AssetManagerOpenApiImpl, and nothing is
     * cached between calls.
     */
    override fun getAssetManagerOpen(): AssetManagerOpenApi {
        val assetManager = context.assets
        return AssetManagerOpenApiImpl(assetManager)
    }
}
