package co.uk.dormefen.androidduo.registration

/**
 * Visible only inside this file; other files cannot reference it.
 */
const private val SINGLE_PROGRESS = 14
