package co.uk.dormefen.androidduo.main.account

/**
 * Declared at top level, so callers use it without naming a class.
 */
const val CARD_PROCESS_CODE = 5000
