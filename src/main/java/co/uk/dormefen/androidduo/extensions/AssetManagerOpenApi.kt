package co.uk.dormefen.androidduo.extensions

import java.io.InputStream

/**
 * Opens a named file as an InputStream, which the caller must close.
 */
interface AssetManagerOpenApi {
    fun open(fileName: String): InputStream
}
