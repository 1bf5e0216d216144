/*
 * Write access that stores a timestamp given as a Long.
 */
package com.dormefen.kmmidentikit.repos

interface IWriteTimestampRepo {
    fun set(timestamp: Long)
}
