/*
 * Shows the vault offers in a list that can be ordered A-Z or by recency, and opens a single offer
 * when one is tapped. On view creation it builds both adapters with no items, asks the shared view
 * model for vaults, then observes the vault list and the order toggle. Each non-empty list goes
 * into both adapters, and the toggle value picks which adapter the RecyclerView shows and which
 * control looks enabled. A null list shows the progress bar and asks for vaults again, while an
 * empty list shows the unavailable message.
 */
package co.uk.dormefen.androidduo.main.vault

import android.os.Bundle
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentVaultHomeBinding
import co.uk.dormefen.androidduo.main.vault.adapter.VaultListAdapterAZ
import co.uk.dormefen.androidduo.main.vault.adapter.VaultListAdapterRecent
import co.uk.dormefen.androidduo.main.vault.viewmodel.VaultListViewModel
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.vault.list.VaultListData

import dev.androidbroadcast.vbpd.viewBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class VaultHomeFragment : Fragment(R.layout.fragment_vault_home) {

    /**
     * Scoped to the host activity, so the vault list and order toggle outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: VaultListViewModel by activityViewModel()
    private val viewBinding by viewBinding(FragmentVaultHomeBinding::bind)

    /**
     * Both adapters are assigned in onViewCreated before any observer is registered, and the list
     * observer writes to both.
     */
    private lateinit var vaultListAdapterAZ: VaultListAdapterAZ
    private lateinit var vaultListAdapterRecent: VaultListAdapterRecent

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The adapters must exist before observeValues runs, since LiveData can deliver a held
        // value as soon as it is observed, and that delivery calls setItems on both adapters.
        vaultListAdapterAZ = VaultListAdapterAZ(emptyList()) {
            toSingleVault(it)
        }
        vaultListAdapterRecent = VaultListAdapterRecent(emptyList()) {
            toSingleVault(it)
        }

        viewModel.getVaults()
        observeValues()
        setOrderToggle()

        // Only the progress bar is hidden here, and the list, message and controls keep their
        // current visibility.
        viewModel.retryCancelled.observe(viewLifecycleOwner) {
            viewBinding.vaultLoadProgress.visibility = View.GONE
        }
    }

    /**
     * The offer and company ids are parsed out of the item's link by VaultListData helpers and
     * passed as strings. The remaining fields are copied into the bundle under fixed keys, and
     * offerName goes in through asString.
     */
    internal fun toSingleVault(vaultListData: VaultListData) {
        findNavController().navigateSafe(
            R.id.action_vaultHomeFragment_to_vaultSingleFragment,
            bundleOf(
                Pair("vaultOfferId", VaultListData.getOfferId(vaultListData.link).toString()),
                Pair("vaultCompanyId", VaultListData.getCompanyId(vaultListData.link).toString()),
                Pair("vaultCompanyName", vaultListData.companyName),
                Pair("vaultExpiry", vaultListData.expires),
                Pair("vaultLink", vaultListData.link),
                Pair("vaultTerms", vaultListData.terms),
                Pair("vaultCode", vaultListData.code),
                Pair("vaultOffer", vaultListData.offerName.asString)
            )
        )
    }

    private fun setOrderToggle() {
        // postValue sets the toggle on the main thread later, and the observer below then calls
        // setOrder. The value 0 selects A-Z and 1 selects recent.
        viewBinding.a2zControl.setOnClickListener { viewModel.orderToggle.postValue(0) }
        viewBinding.recentControl.setOnClickListener { viewModel.orderToggle.postValue(1) }

        viewModel.orderToggle.observe(viewLifecycleOwner) {
            setOrder(it)
        }
    }

    // 0 shows the A-Z list, any other value the recent list
    private fun setOrder(orderToggleValue: Int) {
        // Both adapters hold the same items, so switching order only swaps which adapter is
        // attached and needs no new request.
        when (orderToggleValue) {
            0 -> {
                enableControlAZ()
                disableControlRecent()
                viewBinding.vaultGroupRv.adapter = vaultListAdapterAZ
            }
            else -> {
                enableControlRecent()
                disableControlAZ()
                viewBinding.vaultGroupRv.adapter = vaultListAdapterRecent
            }
        }
    }

    /**
     * A disabled control gets grey text and a disabled background. The A-Z control uses
     * left-rounded drawables and the recent control uses right-rounded ones, so together they form
     * one two-part switch.
     */
    private fun disableControlAZ() {
        viewBinding.a2zControl.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorLightGrey,
                requireActivity().theme
            )
        )
        viewBinding.a2zControl.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.lined_background_rounded_left_corners_disabled,
            requireActivity().theme
        )
    }

    private fun disableControlRecent() {
        viewBinding.recentControl.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorLightGrey,
                requireActivity().theme
            )
        )
        viewBinding.recentControl.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.lined_background_rounded_right_corners_disabled,
            requireActivity().theme
        )
    }

    /**
     * An enabled control gets white text and the enabled version of the same left-rounded
     * background.
     */
    private fun enableControlAZ() {
        viewBinding.a2zControl.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                requireActivity().theme
            )
        )
        viewBinding.a2zControl.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.lined_background_rounded_left_corners_enabled,
            requireActivity().theme
        )
    }

    private fun enableControlRecent() {
        viewBinding.recentControl.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                requireActivity().theme
            )
        )
        viewBinding.recentControl.background = ResourcesCompat.getDrawable(
            resources,
            R.drawable.lined_background_rounded_right_corners_enabled,
            requireActivity().theme
        )
    }

    private fun observeValues() {

        viewModel.vaultListLiveListData.observe(viewLifecycleOwner) {

            when {
                // A null value means no data has arrived yet. Only the progress bar is shown, and
                // vaults are requested again each time a null is delivered.
                it == null -> {
                    viewBinding.vaultLoadProgress.visibility = View.VISIBLE
                    viewBinding.vaultGroupRv.visibility = View.GONE
                    viewBinding.unavailableMessageDisplay.visibility = View.GONE
                    viewBinding.controlContainer.visibility = View.GONE

                    viewModel.getVaults()
                }

                it.isEmpty() -> {
                    viewBinding.vaultLoadProgress.visibility = View.GONE
                    viewBinding.vaultGroupRv.visibility = View.GONE
                    viewBinding.unavailableMessageDisplay.visibility = View.VISIBLE
                    viewBinding.controlContainer.visibility = View.GONE
                }

                else -> {
                    viewBinding.vaultLoadProgress.visibility = View.GONE
                    viewBinding.vaultGroupRv.visibility = View.VISIBLE
                    viewBinding.unavailableMessageDisplay.visibility = View.GONE
                    viewBinding.controlContainer.visibility = View.VISIBLE

                    // Both adapters get the same list, so the order can be switched later without
                    // reloading.
                    vaultListAdapterAZ.setItems(it)
                    vaultListAdapterRecent.setItems(it)

                    // The current toggle value is applied again so that the list that just arrived
                    // is shown in the chosen order. For example, if the toggle is 1, the recent
                    // adapter stays attached.
                    setOrder(viewModel.orderToggle.value as Int)
                }

            }
        }
    }
}
