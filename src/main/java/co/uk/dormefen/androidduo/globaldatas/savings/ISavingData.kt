package co.uk.dormefen.androidduo.globaldatas.savings

/**
 * Lets one list mix saving entries and month headers; read type to tell each item apart.
 */
interface ISavingData {

    /**
     * Kind of item in the savings list: a saving entry or a month header.
     * @return type Type
     */
    val type: Type

    enum class Type {
        Data, Header
    }
}
