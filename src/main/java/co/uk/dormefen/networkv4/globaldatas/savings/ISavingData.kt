package co.uk.dormefen.networkv4.globaldatas.savings

interface ISavingData {
    /**
     * type of the item
     */
    val type: Type

    /**
     * Marks the row kind, and SavingContainer's short constructor picks Data.
     */
    enum class Type {
        Data,
        Header
    }
}
