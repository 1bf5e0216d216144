package co.uk.dormefen.androidduo.uiutils

object BusinessNumberValidator : IValidator<Boolean> {

    /**
     * Validates input against the checks we require for a business number.
     * @return Boolean indicating result of validation. If false, consumer should surface an error.
     */
    override fun validate(input: String): Boolean {
        val trimmed = input.trim()

        // Blank value invalid
        if (trimmed.isEmpty()) return false

        // Only blankness and a leading zero are checked after trimming. So " 0123" fails, while
        // "123abc" passes.
        if (trimmed.startsWith("0")) return false

        return true
    }

}
