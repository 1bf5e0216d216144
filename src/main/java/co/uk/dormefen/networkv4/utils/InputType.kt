/*
 * Input kinds, each tied to the exact string used in JSON.
 */
package co.uk.dormefen.networkv4.utils

// "freetext", "list", "other"
enum class InputType(val strValue: String) {
    FREETEXT("freetext"),
    LIST("list"),
    OTHER("other")
}
