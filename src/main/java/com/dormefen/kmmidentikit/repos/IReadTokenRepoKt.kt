/*
 * Suspend wrapper for coroutine callers that calls get directly, without switching dispatcher.
 */
@file:JvmName("IReadTokenRepoKt")

package com.dormefen.kmmidentikit.repos

suspend fun IReadTokenRepo.getAsync(): String? = get()
