/*
 * Read access to a stored token string; get may return null.
 */
package com.dormefen.kmmidentikit.repos

interface IReadTokenRepo {
    fun get(): String?
}
