/*
 * Creates a new OTP secret, turns its URI into a QR code sized to the screen width, and shows it.
 * On next, it passes the secret with AnotherDevice mode to the code-entry destination. The secret
 * field is filled only inside onCreateView through generateOtpUrl, so the click listener always
 * sends the secret behind the QR code currently shown.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentInstallGauthElsewhere2Binding
import co.uk.dormefen.androidduo.utils.OTPSecretGenerator
import co.uk.dormefen.androidduo.utils.OTPUriGenerator
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.journeyapps.barcodescanner.BarcodeEncoder
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddAuthTokenFragment : Fragment(), KoinComponent {
    /**
     * Holds the secret that the QR code shows; lateinit is safe here because generateOtpUrl runs
     * before the next button can be pressed.
     */
    private lateinit var secret: String
    private val secretGenerator: OTPSecretGenerator by inject()
    private val uriGenerator: OTPUriGenerator by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInstallGauthElsewhere2Binding.inflate(inflater, container, false)

        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        // The square side is the screen width less 16 px on each side, so a 1080 px wide display
        // gives a 1048 x 1048 px bitmap.
        val qrCodeDimension = displayMetrics.widthPixels - 16 - 16

        val barcodeEncoder = BarcodeEncoder()
        // The ZXing MARGIN hint of 0 removes the quiet zone the encoder would otherwise add, so
        // the code fills the whole computed square.
        val qrCodeBitMap = barcodeEncoder.encodeBitmap(generateOtpUrl(), BarcodeFormat.QR_CODE, qrCodeDimension, qrCodeDimension,
            mapOf(Pair(EncodeHintType.MARGIN, 0)))
        binding.qrCode.setImageBitmap(qrCodeBitMap)
        binding.nextButton.setOnClickListener {
            findNavController().navigate(
                R.id.enterGAuthCodeFragment,
                bundleOf("BUNDLE_KEY_SECRET" to secret, "BUNDLE_KEY_MODE" to GAuthMode.AnotherDevice)
            )
        }
        return binding.root
    }

    private fun generateOtpUrl(): String {
        // Each call replaces secret, so every new view creation shows a new QR code and sends that
        // same newer secret.
        secret = secretGenerator.generateSecretKey()
        val otpUri = uriGenerator.generateOtpUri(secret)
        return otpUri.toString()
    }
}
