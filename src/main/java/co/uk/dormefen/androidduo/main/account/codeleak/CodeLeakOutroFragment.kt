package co.uk.dormefen.androidduo.main.account.codeleak

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.FragmentCodeLeakOutroBinding
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import dev.androidbroadcast.vbpd.viewBinding
import org.koin.android.ext.android.inject

/**
 * Last step of the code leak report, shown once the report is sent; the finish button closes the
 * flow. The counterpart of [CodeLeakIntroFragment].
 */
class CodeLeakOutroFragment : Fragment(R.layout.fragment_code_leak_outro) {
    private val imagePickerService: IBrandImagePickerService by inject()
    private val viewBinding by viewBinding(FragmentCodeLeakOutroBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.finishButton.setOnClickListener { requireActivity().finish() }
        viewBinding.randomImage.setImageResource(imagePickerService.getImage())
    }
}
