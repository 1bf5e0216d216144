package co.uk.dormefen.androidduo.utils

/**
 * The digests HashUtils offers; [key] is the algorithm name MessageDigest knows.
 */
enum class HashAlgorithms(val key: String) {
    SHA1("SHA-1"),
    SHA256("SHA-256"),
    SHA512("SHA-512")
}
