/*
 * Shows a cropped photo of an ID document, checks it, and uploads it for the card whose id is held
 * by the activity-wide card status. The crop result arrives in the arguments. processImage decodes
 * a preview sized to the screen, then either accepts the image directly or runs text recognition
 * and viewModel.checkID, whose answer reaches onCheckIDResult. setUpSuccess or setupFailure then
 * set the icon, message and submit state. Submitting reads the latest stored result again off the
 * main thread, writes it through the upload view model and uploads it. The upload LiveData
 * observers then navigate on or alert.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.CardProofUploadViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentIdSubmitBinding
import co.uk.dormefen.androidduo.services.screenWidth
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.ImageTextRecognitionUtil
import co.uk.dormefen.androidduo.utils.StringUtils
import co.uk.dormefen.androidduo.utils.compressAndCorrect
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheck
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheckCode
import co.uk.dormefen.networkv4.globaldatas.card.identification.IDCheckData
import co.uk.dormefen.networkv4.utils.Result
import com.canhub.cropper.CropImage.ActivityResult
import dev.androidbroadcast.vbpd.viewBinding
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class SubmitIDFragment :
    AbstractIDFragment(
        contentLayoutId = R.layout.fragment_id_submit
    ), KoinComponent {

    companion object {
        /**
         * Argument key under which the parcelled crop ActivityResult arrives.
         */
        const val BUNDLE_KEY_RESULT = "BUNDLE_KEY_RESULT"
    }

    internal val cardProofUploadViewModel: CardProofUploadViewModel by viewModel()

    /**
     * Scoped to the activity, so it shares the card status loaded before this screen; submit takes
     * the card id from it.
     */
    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()

    /**
     * Latest crop result, replaced each time a new image is chosen; submit always uploads from
     * this uri rather than from the preview bitmap.
     */
    private var result: ActivityResult? = null

    private val viewBinding by viewBinding(FragmentIdSubmitBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The spinner stays up until a check result calls setUpSuccess, which hides it.
        showSpinner(true)
        viewBinding.imgIcon.visibility = View.GONE
        viewBinding.textMessage.visibility = View.GONE
        // Processing, observers and click listeners are all set up only when the argument holds a
        // crop result.
        arguments?.getParcelable<ActivityResult>(BUNDLE_KEY_RESULT)?.let { res ->
            result = res
            processImage(res)
            observeUploadStatus()
            setUpClickListeners()
        }
    }

    private fun setUpClickListeners() {
        viewBinding.submitButton.setOnClickListener {
            // Disabled at once so repeated taps start no second upload; in this method it is
            // re-enabled only when writing the file fails.
            viewBinding.submitButton.isEnabled = false
            val workResult = result ?: run {
                context.alertError(getString(R.string.something_went_wrong))
                return@setOnClickListener
            }
            // The card id comes from the nested value of the shared card status; if that is not
            // loaded yet, the tap ends with an alert.
            val cardId = cardStatusViewModel.cardStatusLiveData.value?.value?.cardId ?: run {
                context.alertError(getString(R.string.something_went_wrong))
                return@setOnClickListener
            }
            context?.let { ctx ->
                viewBinding.loadingProgressBar.root?.visibility = View.VISIBLE
                // The bitmap is written and uploadImage is called in the background, tied to the
                // view lifecycle.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Reads the image at full size from the uri, not the downsampled preview shown
                    // on screen.
                    val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                        ctx.contentResolver,
                        workResult.uri
                    )
                    // Only a successful file write goes on to upload; the upload outcome is
                    // reported through the LiveData observed in observeUploadStatus, not returned
                    // here.
                    when (val imageFileResult = cardProofUploadViewModel.writeBitmapAsync(bitmap, ctx)) {
                        is Result.Success -> {
                            cardProofUploadViewModel.uploadImage(imageFileResult.value, cardId)
                        }
                        else -> {
                            // The coroutine runs on the IO dispatcher, so view changes and the
                            // alert are posted to the main thread.
                            activity?.runOnUiThread {
                                viewBinding.loadingProgressBar.root.visibility = View.GONE
                                viewBinding.submitButton.isEnabled = true
                                context.alertError(getString(R.string.something_went_wrong))
                            }
                        }
                    }
                }
            }
        }

        // Resets the status views and asks for a new image; the new crop result comes back through
        // onImageSelected.
        viewBinding.chooseButton.setOnClickListener {
            showSpinner(true)
            viewBinding.imgIcon.visibility = View.GONE
            viewBinding.textMessage.visibility = View.GONE
            selectImage()
        }
    }

    private fun observeUploadStatus() {
        // Any emission counts as success; the payload is ignored and the screen moves on.
        cardProofUploadViewModel.identificationLiveData.observe(viewLifecycleOwner) { _ ->
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            findNavController().navigateSafe(R.id.action_submitIDFragment_to_uploadIDSuccessFragment)
        }

        cardProofUploadViewModel.identificationErrorLiveData.observe(viewLifecycleOwner) {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
            context.alertError(getString(R.string.something_went_wrong))
        }
    }

    /**
     * Maps the check code to a message, an icon, a tint and the submit state. For example,
     * WarningNameNotVisible gives the question icon, yellow tint and a disabled button. Codes
     * other than Success and that warning use the server's message and its uploadEnabled flag.
     */
    private fun setUpSuccess(idCheck: IDCheck) {
        viewBinding.imgIcon.visibility = View.VISIBLE
        viewBinding.textMessage.visibility = View.VISIBLE
        // Provisional; the second when below sets the final value for every code.
        viewBinding.submitButton.isEnabled = true
        viewBinding.textMessage.text = when (idCheck.value.code) {
            IDCheckCode.Success -> {
                getString(R.string.id_check_success_message)
            }
            else -> {
                idCheck.message
            }
        }

        val drawableResId: Int
        val colorResId: Int

        when (idCheck.value.code) {
            IDCheckCode.Success -> {
                drawableResId = R.drawable.ic_check_circle_light
                colorResId = R.color.success_green
            }

            IDCheckCode.WarningNameNotVisible -> {
                drawableResId = R.drawable.ic_question_circle_light
                colorResId = R.color.warning_yellow
            }

            else -> {
                drawableResId = R.drawable.ic_times_circle_light
                colorResId = R.color.error_red
            }
        }

        when (idCheck.value.code) {
            IDCheckCode.Success -> {
                viewBinding.submitButton.isEnabled = true
            }

            IDCheckCode.WarningNameNotVisible -> {
                viewBinding.submitButton.isEnabled = false
            }

            else -> {
                viewBinding.submitButton.isEnabled = idCheck.value.uploadEnabled
            }
        }

        showSpinner(false)

        // If the fragment is detached there is no context for the colour, so the icon and tint are
        // left unchanged.
        val color = context?.let { ContextCompat.getColor(it, colorResId) } ?: return
        viewBinding.imgIcon.setImageResource(drawableResId)
        ImageViewCompat.setImageTintList(viewBinding.imgIcon, ColorStateList.valueOf(color))
    }

    /**
     * Used when the check itself did not succeed: a generic message, the default error icon with
     * no new tint, and no way to submit.
     */
    private fun setupFailure() {
        viewBinding.imgIcon.setImageResource(R.drawable.ic_times_circle_light)
        viewBinding.imgIcon.visibility = View.VISIBLE
        viewBinding.textMessage.text = getString(R.string.something_went_wrong)
        viewBinding.textMessage.visibility = View.VISIBLE
        viewBinding.submitButton.isEnabled = false
    }

    private fun onCheckIDResult(it: Result<IDCheck, Unit>, uri: Uri) {
        // Check callbacks may arrive off the main thread, so all view work is posted to it.
        activity?.runOnUiThread {
            viewBinding.loadingProgressBar.root.isVisible = false

            // When the view model holds an image path, the preview is replaced by the compressed
            // and corrected bitmap from that path.
            viewModel.imagePath?.let { path ->
                val bitmap = compressAndCorrect(path)
                viewBinding.imgPhoto.setImageBitmap(bitmap)
            }
            if (it is Result.Success) {
                setUpSuccess(it.value)
            } else {
                setupFailure()
            }
        }
    }

    override fun onImageSelected(res: ActivityResult?) {
        // A null result is ignored and the earlier result stays stored.
        res?.let {
            result = it
            processImage(it)
        }
    }

    private fun processImage(res: ActivityResult) {
        context?.let { ctx ->
            val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                ctx.contentResolver,
                res.uri
            )
            // Re-encodes as JPEG at quality 100 so the bytes can be decoded again with a sample
            // size.
            val stream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            val options = BitmapFactory.Options().apply {
                outHeight = bitmap.height
                outWidth = bitmap.width
                // Both bounds use the screen width. For example, a 4000 by 3000 bitmap on a 1080
                // pixel wide screen gives a sample size of 2, so the preview is decoded at 2000 by
                // 1500.
                inSampleSize = calculateInSampleSize(
                    this,
                    screenWidth(),
                    screenWidth()
                )
            }
            val newBitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size(), options)
            viewBinding.imgPhoto.setImageBitmap(newBitmap)
            // The DDS variant skips text recognition and accepts the image as it is
            if (StringUtils.getStringRes("VARIANT") == "DDS") {
                onCheckIDResult(
                    Result.Success(
                        IDCheck(
                            true,
                            getString(R.string.id_ready_to_submit),
                            IDCheckData(
                                code = IDCheckCode.Success,
                                uploadEnabled = true
                            )
                        )
                    ),
                    res.uri
                )
            } else {
                // Recognition runs on the full-size bitmap; the recognised text goes to checkID
                // with a null second argument, and its result is shown through onCheckIDResult.
                ImageTextRecognitionUtil.extractText(bitmap) { bestGuessText ->
                    viewModel.checkID(bestGuessText, null) { result ->
                        onCheckIDResult(
                            result,
                            res.uri
                        )
                    }
                }
            }
        }
    }

    private fun showSpinner(show: Boolean) {
        if (show) {
            viewBinding.loadingProgressBar.root.visibility = View.VISIBLE
        } else {
            viewBinding.loadingProgressBar.root.visibility = View.GONE
        }
    }

    /**
     * Returns the largest power of two that keeps both sampled dimensions at or above the
     * requested ones, and returns 1 when the image already fits. The width and height are read
     * from outWidth and outHeight, which the caller sets by hand.
     */
    fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val (height: Int, width: Int) = options.run { outHeight to outWidth }
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight: Int = height / 2
            val halfWidth: Int = width / 2
            // Compares halves so the next doubling is taken only while it still leaves both sides
            // at least the requested size. With 3000 and 1080, the halved height is 1500: 1500 is
            // at least 1080, so the size becomes 2, but 750 is less, so the loop stops there.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
