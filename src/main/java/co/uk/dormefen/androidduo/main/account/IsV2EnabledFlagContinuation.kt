/*
 * Resumes the suspend function isV2EnabledFlag. On resume it stores the incoming result, marks the
 * label, and calls the function again with itself as the continuation, so the function continues
 * from the stored label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.uk.dormefen.androidduo.main.account

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation for [AbstractAccountSettingsFragment.isV2EnabledFlag].
 */
internal class IsV2EnabledFlagContinuation(
    private val fragment: AbstractAccountSettingsFragment,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR with Int.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001 and its
        // low bits are kept.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters the suspend function's state machine with this continuation.
        @Suppress("UNCHECKED_CAST")
        val isV2EnabledFlag = AbstractAccountSettingsFragment::isV2EnabledFlag
            as (AbstractAccountSettingsFragment, Continuation<Any?>) -> Any?
        return isV2EnabledFlag(fragment, this)
    }
}
