/*
 * Declares a concrete AbstractBLCPersonalInformationActivity subclass with no members of its own.
 */
package co.uk.dormefen.androidduo.main.account.personal

class PersonalInformationActivity : AbstractBLCPersonalInformationActivity()
