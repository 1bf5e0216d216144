/*
 * Holds a status code and optional body; the error factory always uses status 500.
 */
package co.uk.dormefen.androidduo.client.generic

data class WebUIV5Response(val statusCode: Int, val body: String?) {
    companion object {
        fun getGenericErrorResponse(body: String? = "Unknown Error"): WebUIV5Response {
            return WebUIV5Response(500, body)
        }
    }
}
