/*
 * Enum with one constant, VersionName, kept among the injection qualifiers.
 */
package co.uk.dormefen.androidduo.di

enum class BuildConfigQualifier {
    VersionName
}
