/*
 * Shows one stored voucher offer. The fragment copies its navigation arguments into
 * VaultSingleViewModel, has the view model confirm them, and then binds the company, offer name,
 * expiry and code into the layout. The offer's link picks the claim path. With a link, the voucher
 * button copies the code and opens the link in another app. Without one, the code is shown as text
 * and as a QR image. A terms button passes the terms text on to the terms screen.
 */
package co.uk.dormefen.androidduo.main.vault

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentVaultSingleBinding
import co.uk.dormefen.androidduo.main.vault.viewmodel.VaultSingleViewModel
import co.uk.dormefen.androidduo.uiutils.ClipboardActionFragment
import co.uk.dormefen.androidduo.uiutils.QRCodeUIService
import co.uk.dormefen.androidduo.uiutils.ToastUtils
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.CopyCodeUtils
import co.uk.dormefen.androidduo.utils.getExpiryDateComparedToNow
import com.google.common.base.Strings
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VaultSingleFragment : ClipboardActionFragment(R.layout.fragment_vault_single) {
    private val viewModel by viewModel<VaultSingleViewModel>()
    private val qrCodeUIService: QRCodeUIService by inject()
    private val viewBinding: FragmentVaultSingleBinding by viewBinding(FragmentVaultSingleBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each string argument falls back to an empty string, whether the key is missing or the
        // bundle is null, so the view model never receives null; confirmData below decides whether
        // those values are usable.
        viewModel.offerId = arguments?.getString(VAULT_SINGLE_OFFER_ID_BUNDLE_PARAM, "").orEmpty()
        viewModel.companyId = arguments?.getString(VAULT_SINGLE_COMPANY_ID_BUNDLE_PARAM, "").orEmpty()
        viewModel.companyName = arguments?.getString(VAULT_SINGLE_COMPANY_NAME_BUNDLE_PARAM, "").orEmpty()
        viewModel.expiry = arguments?.getString(VAULT_SINGLE_EXPIRY_BUNDLE_PARAM, "").orEmpty()
        viewModel.link = arguments?.getString(VAULT_SINGLE_LINK_BUNDLE_PARAM, "").orEmpty()
        viewModel.terms = arguments?.getString(VAULT_SINGLE_TERMS_BUNDLE_PARAM, "").orEmpty()
        viewModel.code = arguments?.getString(VAULT_SINGLE_CODE_BUNDLE_PARAM, "").orEmpty()
        viewModel.offerName = arguments?.getString(VAULT_SINGLE_OFFER_BUNDLE_PARAM, "").orEmpty()
        // A missing flag or a null bundle counts as true, so the code is shown unless the caller
        // passes false.
        viewModel.showCode = arguments?.getBoolean(VAULT_SINGLE_CODE_SHOW_BUNDLE_PARAM, true) ?: true
        val confirmData = viewModel.confirmData()
        // On failed confirmation nothing is bound and no event is logged; only the error alert
        // appears.
        if (!confirmData) {
            showError()
            return
        }

        viewBinding.companyName.text = viewModel.companyName
        viewBinding.description.text = viewModel.offerName
        viewBinding.expiry.text = getExpiryDateComparedToNow(requireContext(), viewModel.expiry)
        // The viewed event is logged only after the arguments pass confirmation.
        viewModel.logAmpVaultViewedEvent()
        if (viewModel.showCode) {
            viewBinding.codeText.text = getString(R.string.vault_voucher_code_title).format(viewModel.code)
            viewBinding.codeText.isVisible = true
            // The clipboard listener is registered only when there is a link, and its callback
            // opens that link.
            if (!Strings.isNullOrEmpty(viewModel.link)) {
                setClipboardListener(viewModel.code) { navigateToWebView() }
            }
        } else {
            viewBinding.codeText.isVisible = false
        }
        viewBinding.termsAndConditionsButton.setOnClickListener {
            findNavController()
                .navigateSafe(
                    R.id.to_vaultTermsAndConditionsFragment,
                    bundleOf(VAULT_TERMS_AND_CONDITIONS_BUNDLE_PARAM to viewModel.terms),
                )
        }
        // Without a link the code is shown as a QR code instead of the voucher button
        if (Strings.isNullOrEmpty(viewModel.link)) {
            // This branch sets and shows the code text even when showCode is false, so without a
            // link the code is visible next to its QR image.
            viewBinding.codeText.text =
                getString(R.string.vault_voucher_code_title).format(viewModel.code)
            viewBinding.codeText.isVisible = true
            viewBinding.vaultQrCode.isVisible = true
            // The QR image is generated from the raw code string, not the formatted title text.
            viewBinding.vaultQrCode.setImageBitmap(qrCodeUIService.generateQRCode(viewModel.code))
            viewBinding.useVoucherButton.isVisible = false
            viewBinding.howToClaimText.text = getString(R.string.vault_how_to_claim_qr_code_offer_text)
        } else {
            viewBinding.vaultQrCode.isVisible = false
            viewBinding.useVoucherButton.isVisible = true
            // Copying the code and showing the toast happen before the link opens in another app.
            viewBinding.useVoucherButton.setOnClickListener {
                viewModel.logAmpVaultClickedEvent()
                copyToClipboard()
                navigateToWebView()
            }
        }
    }

    fun navigateToWebView() {
        // Uri.parse does not validate the link, and startActivity throws ActivityNotFoundException
        // when no installed app handles ACTION_VIEW for it.
        val webpage: Uri = Uri.parse(viewModel.link)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        startActivity(intent)
    }

    private fun copyToClipboard() {
        CopyCodeUtils.copyToClipboard("Code", viewModel.code)
        ToastUtils.showToast(getString(R.string.vault_copied))
    }

    /**
     * Runs the alert on the UI thread so it can be called from any thread; the callback passed to
     * alertError navigates up and leaves this screen.
     */
    private fun showError(message: String? = null) {
        requireActivity().runOnUiThread {
            requireContext().alertError(message) {
                findNavController().navigateUp()
            }
        }
    }
}

/**
 * These keys name the arguments read in VaultSingleFragment.onViewCreated; callers must use the
 * same keys, or the values fall back to empty strings or, for showCode, to true.
 */
const val VAULT_SINGLE_OFFER_ID_BUNDLE_PARAM = "vaultOfferId"
const val VAULT_SINGLE_COMPANY_ID_BUNDLE_PARAM = "vaultCompanyId"
const val VAULT_SINGLE_COMPANY_NAME_BUNDLE_PARAM = "vaultCompanyName"
const val VAULT_SINGLE_EXPIRY_BUNDLE_PARAM = "vaultExpiry"
const val VAULT_SINGLE_LINK_BUNDLE_PARAM = "vaultLink"
const val VAULT_SINGLE_TERMS_BUNDLE_PARAM = "vaultTerms"
const val VAULT_SINGLE_CODE_BUNDLE_PARAM = "vaultCode"
const val VAULT_SINGLE_CODE_SHOW_BUNDLE_PARAM = "showCode"
const val VAULT_SINGLE_OFFER_BUNDLE_PARAM = "vaultOffer"
