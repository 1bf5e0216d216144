/*
 * Builds a random 16-character string from the Base32 alphabet, drawing each character with a
 * SecureRandom-backed Kotlin Random.
 */
package co.uk.dormefen.androidduo.utils

import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class OTPSecretGenerator {

    companion object {

        private const val alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    }

    fun generateSecretKey(): String {
        val random = SecureRandom().asKotlinRandom()
        var returnString = ""
        // The range 0..15 is inclusive, so it gives 16 characters.
        for (i in 0..15) {
            returnString += alphabet.random(random)
        }
        return returnString
    }
}
