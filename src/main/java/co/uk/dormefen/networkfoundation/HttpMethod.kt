/*
 * Limits construction to a GET default or a parsed method name, each wrapping Ktor's own method
 * type.
 */
package co.uk.dormefen.networkfoundation

class HttpMethod private constructor(val method: io.ktor.http.HttpMethod) {

    companion object {
        val default = HttpMethod(io.ktor.http.HttpMethod.Get)

        /**
         * Upper-cases the name first, so "post" maps to POST; an IllegalArgumentException from
         * Ktor yields null.
         */
        fun parseFromString(method: String): HttpMethod? {
            return try {
                HttpMethod(io.ktor.http.HttpMethod.parse(method.uppercase()))
            } catch (_: IllegalArgumentException) {
                null
            }
        }
    }
}
