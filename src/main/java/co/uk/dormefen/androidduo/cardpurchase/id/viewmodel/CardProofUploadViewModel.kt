/*
 * Backs the screen where a user supplies an identification photo for a card request. It turns the
 * held bitmap into a JPEG file and sends it, with the card id and user id, as a multipart upload.
 * Callers set photoURI and imageBitmap first, which canSubmit checks, then call
 * uploadImage(cardId). Outcomes arrive through identificationLiveData or
 * identificationErrorLiveData, posted from network callbacks. writeBitmapAsync is a separate path
 * that writes a size-limited JPEG to an app-private file.
 */
package co.uk.dormefen.androidduo.cardpurchase.id.viewmodel

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.uk.dormefen.androidduo.analytics.AnalyticsEvent
import co.uk.dormefen.androidduo.analytics.logEvent
import co.uk.dormefen.androidduo.main.account.service.CardDataService
import co.uk.dormefen.androidduo.services.getUserId
import co.uk.dormefen.networkv4.client.CardPurchaseClient
import co.uk.dormefen.networkv4.client.factory.MyCallBackImpl
import co.uk.dormefen.networkv4.globaldatas.card.identification.Identification
import co.uk.dormefen.networkv4.globaldatas.card.status.CardStatusData
import co.uk.dormefen.networkv4.globaldatas.data.ErrorData
import co.uk.dormefen.networkv4.utils.Id
import co.uk.dormefen.networkv4.utils.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class CardProofUploadViewModel : ViewModel(), KoinComponent {
    /**
     * Resolved lazily from Koin on first access, as is cardDataService.
     */
    private val cardPurchaseClient: CardPurchaseClient by inject()

    /**
     * Receives the response body of a successful upload; Retrofit's body can be null, and that
     * null is posted as is.
     */
    val identificationLiveData: MutableLiveData<Identification> = MutableLiveData<Identification>()

    /**
     * Receives ErrorData(0) when the photo file does not exist, or the HTTP code and body message
     * when the upload request reports failure.
     */
    val identificationErrorLiveData: MutableLiveData<ErrorData> = MutableLiveData<ErrorData>()

    private var fileToUpload: File? = null
    private val cardDataService: CardDataService by inject()


    /**
     * Used directly as a filesystem path; setFileFromBitmap overwrites the file there with the
     * JPEG of imageBitmap.
     */
    var photoURI: String? = null
    var imageBitmap: Bitmap? = null

    /**
     * Reads the current card status once without observing it; an absent status counts as unpaid.
     */
    fun isPaid(): Boolean {
        val cardStatus =
            cardDataService.cardStatusLiveData.value as CardStatusData?
        return cardStatus?.paid ?: false
    }

    /**
     * The photo is written synchronously on the calling thread before the upload starts. When
     * photoURI is null neither callback runs, so nothing is posted after the start event.
     */
    fun uploadImage(cardId: Id) {
        logEvent(AnalyticsEvent.CardRequestProvideIDStarted)
        setFileFromBitmap(onCompletion = { photoFile ->
            fileToUpload = photoFile
            uploadImage(file = photoFile, cardId)
        }, onError = {
            identificationErrorLiveData.postValue(
                ErrorData(0)
            )
        })
    }

    /**
     * The request is enqueued, so this returns at once. The card id and user id are sent as
     * text/plain, and the file goes in the "picture" part under its own name with type image/jpg.
     */
    fun uploadImage(file: File, cardId: Id) {
        val requestFile: RequestBody =
            file.asRequestBody("image/jpg".toMediaTypeOrNull())

        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData("picture", file.name, requestFile)
        val cardIdBody =
            cardId.asString.toRequestBody("text/plain".toMediaTypeOrNull())
        val userIdBody =
            getUserId().toRequestBody("text/plain".toMediaTypeOrNull())
        cardPurchaseClient.uploadIdentification(
            cardIdBody,
            userIdBody,
            part
        ).enqueue(
            MyCallBackImpl(
                { response ->
                    logEvent(AnalyticsEvent.CardRequestProvideIDImageUploaded)
                    // postValue can be called from any thread, and LiveData delivers the value on
                    // the main thread.
                    identificationLiveData.postValue(response.body())
                },
                { response ->
                    logEvent(AnalyticsEvent.CardRequestProvideIdImageUploadError)
                    // A failure response with no body gives a null message.
                    identificationErrorLiveData.postValue(
                        ErrorData(
                            response.code(),
                            response.body()?.message
                        )
                    )
                }
            )
        )
    }

    /**
     * Compression runs before the try, so only errors from the file write become unitFailure. The
     * file name is fixed, so each call overwrites the same file in filesDir.
     */
    suspend fun writeBitmapAsync(
        bitmap: Bitmap,
        context: Context
    ): Result<File, Unit> = withContext(
        Dispatchers.IO
    ) {
        val bos = ByteArrayOutputStream()

        compressBitmap(bitmap, bos)
        try {
            val f = File(context.filesDir, "temp_bitmap")
            val fos =
                FileOutputStream(f)
            fos.write(bos.toByteArray())
            fos.flush()
            fos.close()
            Result.Success(f)
        } catch (e: Exception) {
            Result.unitFailure
        }
    }

    private fun compressBitmap(bitmap: Bitmap, bos: ByteArrayOutputStream): Boolean {
        // Quality goes 90, 70, 50, 30, 10. After the pass at 10, scale becomes -10 and the loop
        // ends. At most five passes run, and the last output can still exceed MAX_FILE_SIZE.
        var scale = 90
        do {
            // compress appends to the stream, so each earlier attempt is cleared before the next
            // one.
            bos.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, scale, bos)
            scale = reduceScale(scale)
        } while (scale > 0 && bos.size() > MAX_FILE_SIZE)
        return false
    }

    private fun setFileFromBitmap(onCompletion: (File) -> Unit, onError: () -> Unit) {
        val thread = Thread()
        var baos = ByteArrayOutputStream()

        // Full quality with no size limit, unlike compressBitmap.
        imageBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        photoURI?.let { uri ->
            val f = File(uri)

            // Only an existing file is overwritten; a missing file goes to onError rather than
            // being created.
            if (f.exists()) {
                val fos =
                    FileOutputStream(f)
                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()
                onCompletion(f)
            } else {
                onError()
            }
        }
    }

    private fun reduceScale(scale: Int): Int {
        return scale - 20
    }

    /**
     * setFileFromBitmap needs both values: the path to write to and the bitmap to write.
     */
    fun canSubmit(): Boolean {
        return photoURI != null && imageBitmap != null
    }
}

private const val FORM_ID_PART: String = "id"
private const val FORM_CARD_ID_PART: String = "cardid"
private const val FORM_DOCUMENT_PART: String = "document"
/**
 * Byte limit that compressBitmap compares with the compressed stream's size.
 */
private const val MAX_FILE_SIZE = 10000000
