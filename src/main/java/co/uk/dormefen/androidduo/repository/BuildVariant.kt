/*
 * Names the two build variants; from matches only their exact upper-case names and returns null
 * otherwise.
 */
package co.uk.dormefen.androidduo.repository

enum class BuildVariant {
    BLC,
    DDS;

    companion object {
        fun from(string: String): BuildVariant? {
            return when (string) {
                "BLC" -> BLC
                "DDS" -> DDS
                else -> null
            }
        }
    }
}
