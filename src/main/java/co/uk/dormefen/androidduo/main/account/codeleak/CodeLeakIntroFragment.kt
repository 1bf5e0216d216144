/*
 * Shows the intro screen of the code-leak flow, with an image supplied by the injected
 * IBrandImagePickerService and a next button that moves to the report form.
 */
package co.uk.dormefen.androidduo.main.account.codeleak

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.IBrandImagePickerService
import co.uk.dormefen.androidduo.uiutils.navigateSafe

import org.koin.android.ext.android.inject

class CodeLeakIntroFragment : Fragment(R.layout.fragment_code_leak_intro) {

    private val imagePickerService: IBrandImagePickerService by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Button>(R.id.next_button).setOnClickListener {
            findNavController().navigateSafe(R.id.action_codeLeakIntroFragment_to_codeLeakFormFragment)
        }

        // getImage's result is used directly as a drawable resource id.
        view.findViewById<ImageView>(R.id.random_image).setImageResource(imagePickerService.getImage())
    }
}
