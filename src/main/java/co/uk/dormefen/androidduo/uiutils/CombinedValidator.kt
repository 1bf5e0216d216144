package co.uk.dormefen.androidduo.uiutils

/**
 * True only when both wrapped validators accept the input.
 */
class CombinedValidator(
    private val validator: IValidator<Boolean>,
    private val validator2: IValidator<Boolean>
): IValidator<Boolean> {

    // Both validators always run; no short-circuit.
    override fun validate(input: String) = validator.validate(input) and validator2.validate(input)
}

/**
 * `a + b` accepts only input that both validators accept.
 */
operator fun IValidator<Boolean>.plus(other: IValidator<Boolean>): IValidator<Boolean> =
    CombinedValidator(this, other)
