/*
 * Holds the dismissed state of a chain of renewal banners as mutable flags. The chain runs 30, 15
 * and 7 days, then renew-start 1, 15 and 24 days. Each stage setter marks its own stage and every
 * earlier stage as dismissed, and clears every later stage, so the true flags always form a prefix
 * of the chain. The large-on-login flag is outside the chain: the stage setters never touch it.
 */
package co.uk.dormefen.androidduo.entities

class RenewalBannerEntity(
    var is30DaysDismissed: Boolean = false,
    var is15DaysDismissed: Boolean = false,
    var is7DaysDismissed: Boolean = false,
    var largeOnLoginDismissed: Boolean = false,
    var isRenewStart1DayDismissed: Boolean = false,
    var isRenewStart15DaysDismissed: Boolean = false,
    var isRenewStart24DaysDismissed: Boolean = false,
) {

    /**
     * Clears all seven flags, including the large-on-login flag that the stage setters leave
     * alone.
     */
    fun reset() {
        is30DaysDismissed = false
        is15DaysDismissed = false
        is7DaysDismissed = false

        isRenewStart1DayDismissed = false
        isRenewStart15DaysDismissed = false
        isRenewStart24DaysDismissed = false

        largeOnLoginDismissed = false
    }

    fun resetOnLoginDismissed() {
        largeOnLoginDismissed = false
    }

    fun setLargeOnLoginDismissed() {
        largeOnLoginDismissed = true
    }
    /**
     * Clears the later stages too. For example, after set7DaysDismissed, calling this puts the
     * 15-day and 7-day flags back to false.
     */
    fun set30DaysDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = false
        is7DaysDismissed = false
        isRenewStart1DayDismissed = false
        isRenewStart15DaysDismissed = false
        isRenewStart24DaysDismissed = false
    }

    fun set15DaysDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = true
        is7DaysDismissed = false
        isRenewStart1DayDismissed = false
        isRenewStart15DaysDismissed = false
        isRenewStart24DaysDismissed = false
    }

    fun set7DaysDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = true
        is7DaysDismissed = true
        isRenewStart1DayDismissed = false
        isRenewStart15DaysDismissed = false
        isRenewStart24DaysDismissed = false
    }

    fun setRenew1DayDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = true
        is7DaysDismissed = true
        isRenewStart1DayDismissed = true
        isRenewStart15DaysDismissed = false
        isRenewStart24DaysDismissed = false
    }

    fun setRenew15DaysDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = true
        is7DaysDismissed = true
        isRenewStart1DayDismissed = true
        isRenewStart15DaysDismissed = true
        isRenewStart24DaysDismissed = false
    }

    /**
     * This is the last stage, so all six chain flags end up true.
     */
    fun setRenew24DaysDismissed() {
        is30DaysDismissed = true
        is15DaysDismissed = true
        is7DaysDismissed = true
        isRenewStart1DayDismissed = true
        isRenewStart15DaysDismissed = true
        isRenewStart24DaysDismissed = true
    }
}
