/*
 * Typed authentication outcome: Success carries a value, Failure carries a reason.
 */
package com.dormefen.kmmidentikit.services

interface IAuthResult<T> {
    interface Success<T> : IAuthResult<T> {
        val value: T
    }

    interface Failure<T> : IAuthResult<T> {
        val reason: T
    }
}
