/*
 * Base class for fragments that capture an ID image through the cropper library and share the same
 * ID view model across the activity. selectImage opens the crop activity with rotation and
 * flipping enabled. The crop activity returns its result through onActivityResult, which filters
 * it and forwards successful crops to the subclass's onImageSelected.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.app.Activity
import android.content.Intent
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.ProvideIDViewModel
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageView
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

abstract class AbstractIDFragment(
    @LayoutRes contentLayoutId: Int = 0,
) : Fragment(contentLayoutId), KoinComponent {
    /** Shared viewmodel - kept in activity scope */
    protected val viewModel: ProvideIDViewModel by activityViewModel()

    private var imagePath: String? = null

    abstract fun onImageSelected(imageResult: CropImage.ActivityResult?)

    /** Launch the image picker */
    fun selectImage() {
        // If the fragment is not attached to an activity, nothing is launched.
        activity?.let {
            // Passing the fragment as the second argument to start() routes the crop result to
            // this fragment's onActivityResult.
            CropImage
                .activity()
                .setAllowRotation(true)
                .setAllowCounterRotation(true)
                .setAllowFlipping(true)
                .setGuidelines(CropImageView.Guidelines.OFF)
                .setCropMenuCropButtonTitle("Done")
                .start(it, this)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful crop results reach subclasses, and only while the view exists. Cancelled
        // crops and other request codes are ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE && view != null && resultCode == Activity.RESULT_OK) {
            onImageSelected(CropImage.getActivityResult(data))
        }
    }
}
