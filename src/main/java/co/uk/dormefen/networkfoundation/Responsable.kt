/*
 * Runs a Requestable, either decoding the reply into the given class or returning raw status and
 * text.
 */
package co.uk.dormefen.networkfoundation

import kotlin.reflect.KClass

interface Responsable {
    suspend fun <Rq: Requestable, Rs: Any> makeRequest(request: Rq, clazz: KClass<Rs>): Rs
    suspend fun <Rq: Requestable> makeRawRequest(request: Rq): ResponseData
}
