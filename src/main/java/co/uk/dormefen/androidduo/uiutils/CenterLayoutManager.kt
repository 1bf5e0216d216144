package co.uk.dormefen.androidduo.uiutils

/**
 * Private, so only this file can read it.
 */
private const val SPEED: Float = 1.0F
