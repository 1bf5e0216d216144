/*
 * Hashes a string's UTF-8 bytes with SHA-1, SHA-256 or SHA-512 through MessageDigest, and returns
 * the digest as lowercase hex.
 */
package co.uk.dormefen.androidduo.utils

import java.security.MessageDigest

fun String.sha1(): String =
    hashWithAlgorithm(this, HashAlgorithms.SHA1)

fun String.sha256(): String =
    hashWithAlgorithm(this, HashAlgorithms.SHA256)

fun String.sha512(): String =
    hashWithAlgorithm(this, HashAlgorithms.SHA512)

private fun hashWithAlgorithm(
    input: String,
    algorithm: HashAlgorithms = HashAlgorithms.SHA1
): String {
    val digest = MessageDigest.getInstance(algorithm.key).digest(input.toByteArray())
    var result = ""

    digest.forEach {
        // Each byte becomes two hex digits, so -1 gives "ff" and a 32-byte SHA-256 digest gives 64
        // characters.
        result += "%02x".format(it)
    }

    return result
}
