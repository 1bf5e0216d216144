/*
 * Models a month header in the savings list, and the secondary constructor sets the type to
 * Header.
 */
package co.uk.dormefen.androidduo.globaldatas.savings

data class SavingsMonthHeader(
        override val type: ISavingData.Type,
        val month: String
) : ISavingData {

    constructor(month: String) : this(ISavingData.Type.Header, month)
}
