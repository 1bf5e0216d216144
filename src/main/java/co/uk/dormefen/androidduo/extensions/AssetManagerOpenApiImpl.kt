/*
 * Wraps Android's AssetManager and forwards open to it; AssetManager throws IOException when the
 * asset does not exist.
 */
package co.uk.dormefen.androidduo.extensions

import android.content.res.AssetManager
import java.io.InputStream

@JvmInline
value class AssetManagerOpenApiImpl(
    val assetManager: AssetManager
) : AssetManagerOpenApi {
    override fun open(fileName: String): InputStream = assetManager.open(fileName)
}
