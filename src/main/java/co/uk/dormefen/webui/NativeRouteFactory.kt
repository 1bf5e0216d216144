package co.uk.dormefen.webui

/**
 * Keys name the routes a page can call, such as lifecycleEvent.
 */
interface NativeRouteFactory : NativeInterface {

    /**
     * A map of available routes
     */
    val routes: Map<String, NativeRoute>
}
