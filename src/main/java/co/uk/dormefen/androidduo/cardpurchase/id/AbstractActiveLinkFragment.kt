/*
 * Base class for fragments that react to active link status updates from the view model shared
 * across the host activity. It can also show a three-button dialog when access is missing.
 * onViewCreated subscribes to the view model's activeLink stream and passes every emitted result
 * to the subclass's onActiveLinkStatusResult. showNoAccessAlert builds the dialog, shows it and
 * then restyles its buttons.
 */
package co.uk.dormefen.androidduo.cardpurchase.id

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.cardpurchase.AbstractCardPurchaseActivity
import co.uk.dormefen.androidduo.cardpurchase.id.viewmodel.TrustedRenewalViewModel
import co.uk.dormefen.androidduo.uiutils.navigateSafe
import co.uk.dormefen.networkv4.globaldatas.card.status.ActiveLinkData
import co.uk.dormefen.networkv4.utils.Result
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.component.KoinComponent

abstract class AbstractActiveLinkFragment(
    @LayoutRes contentLayoutId: Int = 0,
) : Fragment(contentLayoutId), KoinComponent {
    /**
     * Koin scopes this to the activity, so sibling fragments read and change the same active link
     * state.
     */
    protected val viewModel: TrustedRenewalViewModel by activityViewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner drops it when the view is destroyed, so a
        // recreated view never ends up with two observers.
        viewModel.activeLink.observe(viewLifecycleOwner) { result ->
            onActiveLinkStatusResult(result)
        }
    }

    /** Called with each active link status update. */
    protected abstract fun onActiveLinkStatusResult(result: Result<ActiveLinkData, Unit>)

    fun showNoAccessAlert(
        @IdRes provideIdNav: Int
    ) {
        // When the fragment is detached there is no context, so no dialog is shown.
        val context = this.context ?: return
        val dialog =
            AlertDialog.Builder(context)
                .setTitle(R.string.trusted_renewal_button_no_access)
                .setPositiveButton(R.string.personal_information_settings_email_button_label) {_,_ ->
                    activity?.apply {
                        // Hands this result code back to whatever launched the activity and closes
                        // it; with no attached activity nothing happens.
                        setResult(AbstractCardPurchaseActivity.RESULT_CODE_OPEN_PERSONAL_INFORMATION)
                        finish()
                    }

                }
                .setNegativeButton(R.string.trusted_renewal_upload_id) {_,_ ->
                    findNavController().navigateSafe(provideIdNav)
                }
                .setNeutralButton(
                    R.string.button_dismiss,
                ) { _, _ -> }
                .create()
        // The button views are only available after show(), so all styling must come after this
        // call.
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).run {
            // This cast assumes the dialog's button bar is a LinearLayout; assigning layoutParams
            // back applies the centred gravity.
            val it = layoutParams as LinearLayout.LayoutParams
            setTextColor(context.getColor(R.color.brandTextColour))
            it.gravity = Gravity.CENTER
            layoutParams = it
        }
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).run {
            val it = layoutParams as LinearLayout.LayoutParams
            setTextColor(context.getColor(R.color.brandTextColour))
            it.gravity = Gravity.CENTER
            layoutParams = it
        }
        // The neutral button is greyed out, and its empty click handler leaves the dialog to
        // dismiss itself.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).run {
            setTextColor(context.getColor(R.color.colorLightGrey))
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            this.layoutParams = layoutParams
        }
    }

}
