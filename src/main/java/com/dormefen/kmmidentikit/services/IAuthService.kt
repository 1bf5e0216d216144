/*
 * Authenticates with email and password, suspending until an IAuthResult is returned.
 */
package com.dormefen.kmmidentikit.services

interface IAuthService<T> {
    suspend fun authenticate(email: String, password: String): IAuthResult<T>
}
