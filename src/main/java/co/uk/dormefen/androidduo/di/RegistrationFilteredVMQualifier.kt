/*
 * Enum of four constants, kept with the other injection qualifiers.
 */
package co.uk.dormefen.androidduo.di

enum class RegistrationFilteredVMQualifier {
    UserType,
    Trust,
    LookupsCounty,
    CardCounty
}
