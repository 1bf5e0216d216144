/*
 * Lists the known WorldPay error names; lookup needs an exact match and otherwise gives Unknown.
 */
package co.uk.dormefen.androidduo.client

enum class WorldPayErrorType(val errorName: String) {
    Unknown(""),
    BadInput("bodyDoesNotMatchSchema");

    companion object {
        fun get(errorName: String): WorldPayErrorType {
            return values().find { errorName == it.errorName } ?: Unknown
        }
    }
}
