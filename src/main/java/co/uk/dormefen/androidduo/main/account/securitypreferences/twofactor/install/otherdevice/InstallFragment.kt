/*
 * Shows QR codes for installing the authenticator app on a second phone, with one tab for the
 * Android store listing and one for the iOS store listing. Both bitmaps are built once when the
 * view is created, and the tab listener only swaps which one the image view shows. The next button
 * leads on to adding the token from the other device.
 */
package co.uk.dormefen.androidduo.main.account.securitypreferences.twofactor.install.otherdevice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentInstallGauthElsewhere1Binding
import co.uk.dormefen.androidduo.extensions.ifElse
import co.uk.dormefen.androidduo.uiutils.QRCodeUIService
import co.uk.dormefen.androidduo.utils.PackageManagerUtils
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject

class InstallFragment : Fragment() {

    private val qrCodeUIService: QRCodeUIService by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentInstallGauthElsewhere1Binding.inflate(inflater, container, false)

        val androidInstallUrl = PackageManagerUtils.getMarketUrl(PackageManagerUtils.Package.GoogleAuthenticator)
        val iosInstallUrl = "https://apps.apple.com/gb/app/google-authenticator/id388497605"

        // Generating both codes up front means a tab switch only changes which bitmap is
        // displayed.
        val qrCodeBitmap = qrCodeUIService.generateQRCode(androidInstallUrl)
        val iosBitmap = qrCodeUIService.generateQRCode(iosInstallUrl)

        // Set directly because the listener fires only on a later tab change, not for the tab that
        // is already selected.
        binding.qrCode.setImageBitmap(qrCodeBitmap)

        binding.qrTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.qrCode.setImageBitmap(ifElse(tab.position == 0, qrCodeBitmap, iosBitmap))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}

        })

        binding.nextButton.setOnClickListener {
            findNavController().navigate(R.id.addAuthTokenOtherDeviceFragment)
        }

        return binding.root
    }
}
