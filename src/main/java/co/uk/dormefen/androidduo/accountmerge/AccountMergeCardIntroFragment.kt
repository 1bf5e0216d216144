/*
 * Shows an intro screen for merging by card, with an image chosen by an injected picker service
 * and a button that moves on to the card number form.
 */
package co.uk.dormefen.androidduo.accountmerge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentAccountMergeCardIntroBinding
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject

class AccountMergeCardIntroFragment : Fragment(R.layout.fragment_account_merge_card_intro) {

    private val viewBinding by viewBinding(FragmentAccountMergeCardIntroBinding::bind)

    /**
     * Injected through Koin, so the implementation of getImage is chosen by the dependency setup.
     */
    private val imagePickerService: IBrandImagePickerService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.nextButton.setOnClickListener {
            findNavController().navigateSafe(R.id.action_accountMergeCardIntroFragment_to_accountMergeCardFragment)
        }
        // getImage returns a drawable resource id, and the image can differ on each view creation.
        viewBinding.randomImage.setImageResource(imagePickerService.getImage())
    }
}
