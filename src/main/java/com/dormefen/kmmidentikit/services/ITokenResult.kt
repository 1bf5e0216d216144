/*
 * Token outcome: Valid holds a token string; Invalid and Refresh are singletons.
 */
package com.dormefen.kmmidentikit.services

sealed interface ITokenResult {
    object Invalid : ITokenResult
    object Refresh : ITokenResult
    data class Valid(val token: String) : ITokenResult
}
