package co.uk.dormefen.webui

/**
 * Common interface for native interfaces
 */
interface NativeInterface
