/*
 * Write access that stores a token given as a non-null string.
 */
package com.dormefen.kmmidentikit.repos

interface IWriteTokenRepo {
    fun set(token: String)
}
