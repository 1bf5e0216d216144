/*
 * Binds the fragment_id_select layout so that its primary button opens the image picker. Any crop
 * result then navigates to the submit screen, carrying the result in the arguments.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentIdSelectBinding
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import com.canhub.cropper.CropImage
import dev.androidbroadcast.vbpd.viewBinding

abstract class AbstractProvideIDFragment(
    @LayoutRes contentLayoutId: Int = R.layout.fragment_id_select,
) : AbstractIDFragment(contentLayoutId) {
    /**
     * The binding comes from the created view, so it is only usable between view creation and
     * destruction.
     */
    protected val viewBinding: FragmentIdSelectBinding by viewBinding(FragmentIdSelectBinding::bind)

    /**
     * Nothing in this class calls this method, so subclasses must call it once the view exists.
     */
    protected open fun setUpButtons() {
        viewBinding.primaryButton.setOnClickListener {
            selectImage()
        }
    }

    override fun onImageSelected(imageResult: CropImage.ActivityResult?) {
        // The result is stored under "BUNDLE_KEY_RESULT" and may be null.
        findNavController().navigateSafe(
            R.id.action_provideIDFragment_to_submitIDFragment,
            bundleOf(
                "BUNDLE_KEY_RESULT" to imageResult
            )
        )
    }

}
