/*
 * Names the only two HTTP methods these clients compare against.
 */
package co.uk.dormefen.androidduo.client.generic

enum class AllowedMethod(val methodName: String) {
    GET("GET"), POST("POST")
}
