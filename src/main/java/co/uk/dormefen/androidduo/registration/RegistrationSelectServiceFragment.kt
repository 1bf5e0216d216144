/*
 * Concrete service-selection registration screen whose behaviour comes entirely from its abstract
 * base.
 */
package co.uk.dormefen.androidduo.registration

class RegistrationSelectServiceFragment : AbstractRegistrationSelectServiceFragment()
