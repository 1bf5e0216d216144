/*
 * Lets the user photograph or pick an image of an identity document, checks it and uploads it for
 * the card whose id is held in the activity-scoped card status. A chooser dialog checks or
 * requests permissions, then launches either the camera, which writes to a temp file whose path is
 * kept in photoURI and the saved state, or the gallery, whose image is copied into the cache
 * directory. Every image passes through setImage, which stores the path in
 * CardProofUploadViewModel, decodes it with compressAndCorrect, rejects undecodable or oversized
 * bitmaps and otherwise keeps the bitmap and refreshes the submit button tint. Submit uploads
 * through the view model. Its error and result LiveData hide the spinner and then either show an
 * alert or start the card purchase activity and finish this one.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Spanned
import android.text.TextUtils
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.getCardPurchaseActivityIntent
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.CardProofUploadViewModel
import co.uk.dormefen.androidduo.cardpurchase.payment.viewmodel.CardPurchaseViewModel
import co.uk.dormefen.androidduo.cardpurchase.viewmodel.CardStatusViewModel
import co.uk.dormefen.androidduo.databinding.FragmentCardIdProofUploadBinding
import co.uk.dormefen.androidduo.uiutils.alertError
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.androidduo.utils.ImageTextRecognitionUtil
import co.uk.dormefen.androidduo.utils.compressAndCorrect
import co.uk.dormefen.androidduo.utils.readHtmlString
import co.uk.dormefen.androidduo.utils.Units

import com.google.common.base.Strings

import dev.androidbroadcast.vbpd.viewBinding

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Request code for the camera permission set; onRequestPermissionsResult matches on it to open the
 * camera.
 */
private const val CAMERA_PERMISSION = 6002

/**
 * Request code for the storage permission set; onRequestPermissionsResult matches on it to open
 * the gallery.
 */
private const val STORAGE_PERMISSION = 6001

private const val CAMERA_REQUEST = 1

private const val GALLERY_REQUEST = 2

/**
 * Bundle key under which the camera temp file path survives recreation.
 */
private const val PHOTO_PATH_KEY = "photo_path"

/**
 * Reads the DISPLAY_NAME column from the first row of the query; when the resolver returns no
 * cursor the result is an empty string.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {
    var name = ""
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }
    return name
}

class CardIdProofUploadFragment : Fragment(R.layout.fragment_card_id_proof_upload) {

    private val viewModel by viewModel<CardProofUploadViewModel>()
    private val cardStatusViewModel: CardStatusViewModel by activityViewModel()
    private val cardPurchaseViewModel: CardPurchaseViewModel by activityViewModel()
    private val viewBinding: FragmentCardIdProofUploadBinding by viewBinding(FragmentCardIdProofUploadBinding::bind)

    /**
     * Both launchers are assigned at the end of onViewCreated and are only used from click and
     * permission callbacks, which come after it.
     */
    private lateinit var cameraResultLauncher: ActivityResultLauncher<Intent>
    private lateinit var galleryResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Path of the latest camera temp file, kept across recreation in the saved state; only the
     * view model's photoURI is re-applied in onResume.
     */
    private var photoURI: String? = null
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the camera temp path so a camera result that arrives after the fragment was
        // recreated can still find its file.
        savedInstanceState?.getString(PHOTO_PATH_KEY)?.let { photoURI = it }
        onChooseImageClick()
        setUpSubmitButton()
        observeUpload()
        // Opens the ID help dialog on entry, but only when the card status already carries id
        // text; otherwise nothing is shown.
        showHelpDialog()
        setIdProofHelp()
        registerCameraResultLauncher()
        registerGalleryResultLauncher()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHOTO_PATH_KEY, photoURI)
    }

    private fun registerCameraResultLauncher() {
        cameraResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // The camera launcher reports as request code 1 and the gallery launcher as 2,
                // matching the two branches of onActivityResult.
                onActivityResult(1, it)
            }
    }

    private fun registerGalleryResultLauncher() {
        galleryResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                onActivityResult(2, it)
            }
    }

    private fun setIdProofHelp() {
        viewBinding.idProofInfo.setOnClickListener {
            // With no id text (null or empty), the help button opens the separate what-ID screen;
            // otherwise the same text is shown in the dialog.
            if (Strings.isNullOrEmpty(cardStatusViewModel.cardStatusLiveData.value?.value?.id)) {
                findNavController().navigateSafe(
                    R.id.action_cardIdProofUpload_to_cardWhatIdInformation,
                )
            } else {
                showHelpDialog()
            }
        }
    }

    private fun showHelpDialog() {
        val htmlString =
            cardStatusViewModel.cardStatusLiveData.value?.value?.id ?: return
        // A null result from readHtmlString means no dialog; dismissing a shown dialog runs
        // setImage on the path held in the view model, which decodes and checks it again and
        // redraws the preview.
        val spanned: Spanned? = htmlString.readHtmlString()
        spanned?.let {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.card_id_what_id_title)
                .setMessage(it)
                .setPositiveButton(R.string.button_dismiss) { _, _ ->
                    viewModel.photoURI?.let { uri ->
                        setImage(uri)
                    }
                }
                .show()
        }
    }

    private fun setUpSubmitButton() {
        checkAndEnableSubmitButton()
        viewBinding.submitButton.setOnClickListener {
            // Upload starts only when canSubmit allows it and a card id is known; with no card id
            // the click does nothing and no spinner appears.
            if (viewModel.canSubmit()) {
                cardStatusViewModel.cardStatusLiveData.value?.value?.cardId?.let {
                    viewModel.uploadImage(it)
                    showSpinner(true)
                }
            }
        }
    }

    private fun observeUpload() {
        viewModel.identificationErrorLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            // LiveData redelivers its last value to a new observer, for example after the view is
            // recreated, so clearing it stops the same error from being shown again; the null this
            // sets comes back here and returns early.
            viewModel.identificationErrorLiveData.value = null

            showSpinner(false)

            // An error with no message falls back to error_alert_message_2, which showErrorAlert
            // then places after error_alert_message_1 and " - ".
            val alertMessage = it.message ?: getString(R.string.error_alert_message_2)

            showErrorAlert(alertMessage)
        }
        viewModel.identificationLiveData.observe(viewLifecycleOwner) { response ->
            showSpinner(false)
            // On success a card purchase intent is built with the registration flag, false and
            // FLAG_ACTIVITY_FORWARD_RESULT, started, and the current activity finished; with no
            // activity attached nothing happens.
            if (response.success) {
                activity?.let {
                    val intent =
                        getCardPurchaseActivityIntent(
                            it,
                            cardPurchaseViewModel.isRegistration,
                            false,
                            listOf(Intent.FLAG_ACTIVITY_FORWARD_RESULT).toTypedArray(),
                        )
                    startActivity(intent)
                    it.finish()
                }
            } else {
                // A null or empty server message becomes null, so the alert shows only the generic
                // text.
                showErrorAlert(
                    if (TextUtils.isEmpty(response.message)) {
                        null
                    } else {
                        response.message
                    },
                )
            }
        }
    }

    /**
     * Without a message the alert body is error_alert_message_2; with one it is
     * error_alert_message_1, a new line, " - " and the message.
     */
    private fun showErrorAlert(errorMessage: String? = null) {
        var alertMessage = getString(R.string.error_alert_message_2)
        errorMessage?.let {
            alertMessage =
                getString(R.string.error_alert_message_1) + "\n - " + it
        }

        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.error_problem_title))
            .setMessage(alertMessage)
            .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun onChooseImageClick() {
        viewBinding.chooseButton.setOnClickListener {
            selectImage()
        }
    }

    private fun requestReadWritePermission() {
        this.requestPermissions(
            arrayOf(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
            ),
            STORAGE_PERMISSION,
        )
    }

    /**
     * The camera request also asks for both storage permissions, matching what hasCameraPermission
     * checks.
     */
    private fun requestCameraPermission() {
        this.requestPermissions(
            arrayOf(
                CAMERA,
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
            ),
            CAMERA_PERMISSION,
        )
    }

    /**
     * True only when both storage permissions are granted.
     */
    private fun hasReadWritePermission(): Boolean = (
        (
            ActivityCompat.checkSelfPermission(
                requireContext(),
                WRITE_EXTERNAL_STORAGE,
            )
                == PackageManager.PERMISSION_GRANTED
        ) &&
            (
                ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    READ_EXTERNAL_STORAGE,
                )
                    == PackageManager.PERMISSION_GRANTED
            )
    )

    /**
     * True only when both storage permissions and CAMERA are all granted; any missing one sends
     * the user through requestCameraPermission.
     */
    private fun hasCameraPermission(): Boolean = (
        (
            ActivityCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
        ) &&
            (
                ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    READ_EXTERNAL_STORAGE,
                )
                    == PackageManager.PERMISSION_GRANTED
            ) &&
            (
                ActivityCompat.checkSelfPermission(requireActivity(), CAMERA)
                    == PackageManager.PERMISSION_GRANTED
            )
    )

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The camera opens once CAMERA is granted, as the photo goes to the app's own files
        // directory; the gallery below opens if any one was granted.
        if (
            requestCode == CAMERA_PERMISSION && permissions.contains(CAMERA) &&
            grantResults.getOrNull(permissions.indexOf(CAMERA)) == PackageManager.PERMISSION_GRANTED
        ) {
            dispatchTakePictureIntent()
        } else if (requestCode == STORAGE_PERMISSION && grantResults.contains(PackageManager.PERMISSION_GRANTED)) {
            dispatchSelectImageIntent()
        }
    }

    /**
     * Choices are matched by their label text, so each label in options must stay identical to the
     * string it is compared with. When a permission is missing, the request is made here and the
     * camera or gallery is opened later from onRequestPermissionsResult.
     */
    private fun selectImage() {
        val options =
            arrayOf<CharSequence>("Take a Photo", "Choose from Gallery", "Cancel")
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Add Photo!")
        builder.setItems(
            options
        ) { dialog, item ->
            if (options[item] == "Take a Photo") {
                if (hasCameraPermission()) {
                    dispatchTakePictureIntent()
                } else {
                    requestCameraPermission()
                }
            } else if (options[item] == "Choose from Gallery") {
                if (hasReadWritePermission()) {
                    dispatchSelectImageIntent()
                } else {
                    requestReadWritePermission()
                }
            } else if (options[item] == "Cancel") dialog.dismiss()
        }
        builder.show()
    }

    private fun dispatchSelectImageIntent() {
        val selectPictureIntent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        )
        galleryResultLauncher.launch(selectPictureIntent)
    }

    @Suppress("SwallowedException")
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // When no app can handle the capture intent, or the temp file cannot be created, nothing
        // is launched and no message is shown.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
            }

            if (photoFile != null) {
                // This local photoURI is a content URI and shadows the field, which holds the
                // plain file path set in createImageFile. Passing it as EXTRA_OUTPUT makes the
                // camera write into the temp file, which is why the camera branch of
                // onActivityResult reads the field and not the result intent.
                val photoURI = FileProvider.getUriForFile(
                    requireContext(),
                    "com.dormefen.user.fileprovider",
                    photoFile,
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                cameraResultLauncher.launch(takePictureIntent)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The prefix is "JPEG_" plus the yyyyMMdd_HHmmss time and an underscore; createTempFile
        // appends a unique part and ".jpg", so two shots in the same second still get separate
        // files.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName: String = "JPEG_" + timeStamp + "_"
        val storageDir: File =
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val image: File =
            File.createTempFile(
                imageFileName, /* prefix */
                ".jpg", /* suffix */
                storageDir, /* directory */
            ).apply {
                // The field is set as a side effect here, so the path is known before the camera
                // launches and can be saved in onSaveInstanceState.
                this@CardIdProofUploadFragment.photoURI = absolutePath
            }
        return image
    }

    private fun onActivityResult(
        requestCode: Int,
        result: ActivityResult,
    ) {
        val resultCode = result.resultCode
        val data = result.data
        // Cancelled or failed results are ignored and leave any earlier image in place.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    // With no stored temp path the camera result is dropped; otherwise setImage
                    // checks and shows the new photo.
                    photoURI?.let {
                        val uri = File(it)
                        try {
                            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                            setImage(uri.absolutePath)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                2 -> {
                    val selectedImage = data?.data!!
                    val parcelFileDescriptor =
                        requireContext().contentResolver.openFileDescriptor(
                            selectedImage,
                            "r",
                            null,
                        )
                    var path: String? = null
                    if (parcelFileDescriptor != null) {
                        val fileDescriptor = parcelFileDescriptor.fileDescriptor
                        val inputStream = FileInputStream(fileDescriptor)
                        val cacheDir = context?.cacheDir
                        val file =
                            File(
                                cacheDir,
                                context?.contentResolver?.getFileName(selectedImage)?.let { File(it).name },
                            )
                        if (cacheDir != null && file.canonicalFile.parentFile == cacheDir.canonicalFile) {
                            FileOutputStream(file).use { outputStream ->
                                android.os.FileUtils.copy(inputStream, outputStream)
                            }
                            path = file.path
                        }
                        // Both streams are closed whether or not the copy ran.
                        inputStream.close()
                        parcelFileDescriptor.close()
                    } else {
                        // A null descriptor shows the gallery error here; the branch below covers
                        // an opened descriptor whose copy was skipped, so each failure raises one
                        // alert.
                        activity?.let { activity ->
                            activity.runOnUiThread {
                                activity.alertError(getString(R.string.image_upload_gallery_error))
                            }
                        }
                    }
                    if (path != null) {
                        viewModel.photoURI = path
                        setImage(path)
                    } else if (parcelFileDescriptor != null) {
                        activity?.let { activity ->
                            activity.runOnUiThread {
                                activity.alertError(getString(R.string.image_upload_gallery_error))
                            }
                        }
                    }
                }
            }
        }
    }

    private fun setImage(path: String) {
        // An empty path returns without touching the stored path, bitmap or preview.
        if (Strings.isNullOrEmpty(path)) {
            return
        }
        // Stored before decoding and cleared again if the image fails to decode or is too large,
        // so onResume re-applies only an accepted path.
        viewModel.photoURI = path
        // A null bitmap from compressAndCorrect means the image could not be used, and it is
        // rejected like an oversized one.
        val bitmap = compressAndCorrect(path)

        if (bitmap == null) {
            clearRejectedImage()
            requireContext().alertError(getString(R.string.error_image_upload))
            return
        }

        viewBinding.loadingUploadProgressBar.root.isVisible = true

        // The recognised text comes from an identity document and is not written to the log
        ImageTextRecognitionUtil.extractText(bitmap) { }
        // The spinner is hidden as soon as extractText returns, without waiting for its callback,
        // which ignores the recognised text.
        viewBinding.loadingUploadProgressBar.root.isVisible = false


        // byteCount is the decoded pixel size, not the file size; for example a 1000 by 1000
        // ARGB_8888 bitmap counts as 4,000,000 bytes however small the JPEG was.
        if (bitmap.byteCount >= Units.MAX_IMAGE_UPLOAD_SIZE) {
            clearRejectedImage()
            requireContext().alertError(getString(R.string.error_image_too_large))
            return
        }

        // Only an accepted bitmap reaches the view model and the preview; the button tint is then
        // recomputed from canSubmit.
        viewModel.imageBitmap = bitmap
        viewBinding.uploadedImage.setImageBitmap(bitmap)
        checkAndEnableSubmitButton()
    }

    /**
     * Clears the path, bitmap and preview together so that onResume does not re-apply a rejected
     * image and canSubmit sees no image.
     */
    private fun clearRejectedImage() {
        viewModel.photoURI = null
        viewModel.imageBitmap = null
        viewBinding.uploadedImage.setImageDrawable(null)
        checkAndEnableSubmitButton()
    }

    /**
     * Only the tint changes here; the button stays clickable, and its click handler checks
     * canSubmit again, so a grey button does nothing.
     */
    private fun checkAndEnableSubmitButton() {
        if (viewModel.canSubmit()) {
            viewBinding.submitButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.secondary,
                    ),
                )
        } else {
            viewBinding.submitButton.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorLightGrey,
                    ),
                )
        }
    }

    private fun showSpinner(show: Boolean) {
        if (show) {
            viewBinding.loadingUploadProgressBar.root.visibility =
                View.VISIBLE
        } else {
            viewBinding.loadingUploadProgressBar.root.visibility =
                View.GONE
        }
    }

    override fun onResume() {
        super.onResume()

        // Each resume, including after the view was recreated, redraws the preview from the path
        // held in the view model, decoding and checking it again.
        viewModel.photoURI?.let {
            setImage(it)
        }
    }
}
