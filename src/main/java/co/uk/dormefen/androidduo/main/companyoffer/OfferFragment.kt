/*
 * Concrete offer fragment that adds nothing to AbstractOfferFragment.
 */
package co.uk.dormefen.androidduo.main.companyoffer

class OfferFragment : AbstractOfferFragment()
