/*
 * Holds the fill fractions of a sequence of progress bars, in display order.
 */
package co.uk.dormefen.onboarding.progress

class ProgressBars(
    val listOfBars: List<Float>,
) {
    constructor(vararg bars: Float) : this(bars.asList())

    val barsCount get() = listOfBars.size
}
