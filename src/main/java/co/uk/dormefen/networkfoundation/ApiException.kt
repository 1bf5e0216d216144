/*
 * Wraps an error payload in an exception whose message is always read from that payload.
 */
package co.uk.dormefen.networkfoundation

class ApiException(val errorDetails: ErrorDetails): Exception() {
    override val message: String
        get() = this.errorDetails.message
    var statusCode: Int = 0
        internal set

    companion object {
        /**
         * Builds a new fallback exception on each call, preset to status 401.
         */
        fun defaultValue(): ApiException {
            return ApiException(
                ErrorDetails("Something went wrong! Please check you are connected to the " +
                        "internet and try again.")
            ).apply { this.statusCode = 401 }
        }
    }
}
