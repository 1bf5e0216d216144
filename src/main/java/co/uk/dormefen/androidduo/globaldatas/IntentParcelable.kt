package co.uk.dormefen.androidduo.globaldatas

/**
 * No members, so implementers only gain a shared type to match on.
 */
interface IntentParcelable
