/*
 * Builds anonymous Success or Failure results that wrap a given value; the receiver service only
 * limits where these helpers can be called.
 */
@file:JvmName("IAuthServiceKt")

package com.dormefen.kmmidentikit.services

fun <T> IAuthService<T>.success(value: T): IAuthResult.Success<T> = object : IAuthResult.Success<T> {
    override val value = value
}
fun <T> IAuthService<T>.failure(value: T): IAuthResult.Failure<T> = object : IAuthResult.Failure<T> {
    override val reason = value
}
