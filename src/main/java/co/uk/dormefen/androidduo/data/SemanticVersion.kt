/*
 * Three-part version number that parses from and formats to major.minor.patch text, with undefined
 * (-1.-1.-1) standing for an absent or unparsable version.
 */
package co.uk.dormefen.androidduo.data

import co.uk.dormefen.androidduo.entities.IRepoEntity

data class SemanticVersion(
        val major: Int,
        val minor: Int,
        val patch: Int
) : IRepoEntity {

    val isUndefined: Boolean get() = this == undefined

    override fun equals(other: Any?): Boolean =
            other is SemanticVersion &&
                    other.major == major &&
                    other.minor == minor &&
                    other.patch == patch

    /**
     * Combines the fields as (major*31 + minor)*31 + patch; for 1.2.3 that is (31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int =
            major
                    .times(31)
                    .plus(minor)
                    .times(31)
                    .plus(patch)

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val undefined = SemanticVersion(-1, -1, -1)

        private const val SEM_VER_LEN = 3

        fun build(string: String): SemanticVersion? {
            val split = string.split(".")

            if (split.size != SEM_VER_LEN) return null

            // toIntOrNull accepts a leading sign, so negative parts such as -1 parse.
            val major = split[0].toIntOrNull() ?: return null
            val minor = split[1].toIntOrNull() ?: return null
            val patch = split[2].toIntOrNull() ?: return null

            return SemanticVersion(major, minor, patch)
        }
    }


}
