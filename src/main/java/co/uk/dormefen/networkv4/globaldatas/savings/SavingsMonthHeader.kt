/*
 * Models a month heading within a list of saving items.
 */
package co.uk.dormefen.networkv4.globaldatas.savings

data class SavingsMonthHeader(
    override val type: ISavingData.Type,
    val month: String
) : ISavingData {

    constructor(month: String): this(type = ISavingData.Type.Header, month = month)
}
