/*
 * Concrete account settings screen with all behaviour inherited from
 * AbstractBLCAccountSettingsFragment.
 */
package co.uk.dormefen.androidduo.main.account

import co.uk.dormefen.androidduo.blc.account.AbstractBLCAccountSettingsFragment

class AccountSettingsFragment : AbstractBLCAccountSettingsFragment()
