/*
 * Read access to a stored timestamp, which get may return as null.
 */
package com.dormefen.kmmidentikit.repos

interface IReadTimestampRepo {
    fun get(): Long?
}
