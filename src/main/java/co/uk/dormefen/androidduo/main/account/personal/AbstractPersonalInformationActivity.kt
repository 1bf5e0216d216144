/*
 * Backs a settings screen that shows the user's date of birth, gender, mobile number and service,
 * and lets each one be changed through dialogs or other activities. onCreate sets up the toolbar
 * and click handlers, registers the mobile-number launcher, starts observing profile LiveData,
 * asks the view model to fetch data, and then ties the loading flag to the content's visibility.
 * Edits are sent to PersonalInformationViewModel, and success or failure is reported in alert
 * dialogs. Errors are shown by a one-shot observer on the view model's shared error LiveData.
 * Subclasses supply the profile-settings setup and the positive action of the email dialog.
 */
package co.uk.dormefen.androidduo.main.account.personal

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.databinding.ActivityPersonalInformationBinding
import co.uk.dormefen.androidduo.globaldatas.user.profile.GENDERS
import co.uk.dormefen.androidduo.globaldatas.user.profile.getGenderStr
import co.uk.dormefen.androidduo.main.account.changepassword.ChangePasswordActivity
import co.uk.dormefen.androidduo.main.account.changeservice.ChangeServiceActivity
import co.uk.dormefen.androidduo.main.account.deleteaccount.DeleteAccountActivity
import co.uk.dormefen.androidduo.main.account.personal.viewmodel.PersonalInformationViewModel
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberActivity
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberMode
import co.uk.dormefen.androidduo.main.mobilenumber.CaptureMobileNumberNavigationAware
import co.uk.dormefen.androidduo.uiutils.BaseActivity
import co.uk.dormefen.androidduo.uiutils.EmailValidator
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.androidduo.utils.convertDateToReadable
import co.uk.dormefen.androidduo.utils.convertDateToTimeInMillis
import co.uk.dormefen.androidduo.utils.isDebugBuild
import co.uk.dormefen.corecommon.utils.GlobalEventBus
import co.uk.dormefen.kmmflagkit.IFlagProvider
import co.uk.dormefen.kmmflagkit.asBool
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.base.Strings
import dev.androidbroadcast.vbpd.viewBinding
import java.io.Serializable
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Subclasses must implement setUpProfileSettings, which runs once inside onCreate, and
 * setDialogPositiveClickListener, which handles the Set button of the email dialog.
 */
abstract class AbstractPersonalInformationActivity: BaseActivity(R.layout.activity_personal_information) {

    protected val viewModel: PersonalInformationViewModel by inject()
    protected val viewBinding: ActivityPersonalInformationBinding by viewBinding(ActivityPersonalInformationBinding::bind)
    private val eventBus: GlobalEventBus by inject()
    private val flagProvider: IFlagProvider by inject()

    /**
     * Read once in onCreate from the launching intent, and false when the extra is missing;
     * subclasses can read it but not change it.
     */
    protected var viaCardPurchase: Boolean = false
        private set

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Reset to false when the email dialog is cancelled; nothing in this class sets it to true.
     */
    protected var emailUpdatingProcess = false

    companion object {
        /**
         * Used only inside this class to route the mobile-number launcher's result; it is never
         * handed to the framework.
         */
        private const val REQUEST_CHANGE_MOBILE_FROM_DEBUG = 4000
        const val INTENT_EXTRA_VIA_CARD_PURCHASE = "INTENT_EXTRA_VIA_CARD_PURCHASE"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_SECURE keeps the window out of screenshots and the recents preview in every
        // non-debug build.
        if (!isDebugBuild()) {
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }

        viaCardPurchase = intent?.getBooleanExtra(INTENT_EXTRA_VIA_CARD_PURCHASE, false) ?: false

        setUpAppBar()
        setUpNavigation()

        // An activity result launcher has to be registered before the activity reaches STARTED,
        // which is why this happens in onCreate.
        registerActivityResultLauncher()

        // This runs the subclass hook setUpProfileSettings before the fetch starts, because
        // observeData calls it.
        requestData()

        setUpLoading()
    }

    private fun setUpLoading() {
        // While loading, the spinner is shown and the details are gone; when loading ends, the
        // reverse.
        viewModel.isLoading.observe(this) { loading ->
            viewBinding.loadingProgressBar.root.visibility = if (loading) { View.VISIBLE } else { View.GONE }
            viewBinding.personalDetails.visibility = if (loading) { View.GONE } else { View.VISIBLE }
        }
    }

    private fun registerActivityResultLauncher() {
        // The callback always passes the mobile request code, so only the mobile branch of
        // onActivityResult is reached from here.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            onActivityResult(REQUEST_CHANGE_MOBILE_FROM_DEBUG, result)
        }
    }

    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        // When any other result code comes back, the profile is not reloaded and the screen keeps
        // its old mobile value.
        when (requestCode) {
            REQUEST_CHANGE_MOBILE_FROM_DEBUG -> {
                // 4001: the mobile number was updated
                if (result.resultCode == CaptureMobileNumberNavigationAware.RESULT_CODE_MOBILE_UPDATED) {
                    viewModel.retrieveUserProfile()
                }
            }
        }
    }

    protected fun setUpChangePasswordButton(){
        // A click only starts the password flow; the view model call inside the lambda does not
        // run from here.
        viewBinding.profileSettings.passwordButton.setOnClickListener {
            showPasswordFieldChangeAlert(successAction = { newPassword, previousPassword ->
                viewModel.updatePassword(
                    newPassword,
                    previousPassword,
                    onSuccess = {
                        alertSuccessFieldChange(R.string.password_field)
                    })
                observeError(getString(R.string.error_update_password))
            })
        }
    }

    @CallSuper
    open fun setUpChangeServiceButton(){
        // The subtitle follows the service LiveData, so a call to retrieveUserService refreshes
        // it.
        viewModel.serviceLiveData.observe(this) { service ->
            viewBinding.profileSettings.serviceSubtitle.setText(service.name.asString)
        }

        // Registering here means this method must be called while the activity is being created,
        // for example from setUpProfileSettings. Each call adds one more launcher and one more
        // service observer.
        val getServiceForResult =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                onActivityResult(result)
            }

        viewBinding.profileSettings.serviceButton.setOnClickListener {
            val intent = Intent(this, ChangeServiceActivity::class.java)
            // Passes the current service id as the previous value, or null if the service has not
            // loaded yet.
            intent.putExtra("PREVIOUS_VALUE",
                viewModel.serviceLiveData.value?.id?.asInt as Serializable?)
            getServiceForResult.launch(intent)
        }
    }

    private fun onActivityResult(result: ActivityResult) {
        // Any result code other than FAILED or SUCCESS, such as a plain back press, is ignored.
        when (result.resultCode) {
            ChangeServiceActivity.FAILED -> { onErrorServiceAlert() }
            ChangeServiceActivity.SUCCESS -> { onSuccessServiceAlert() }
        }
    }

    private fun onSuccessServiceAlert() {
        alertSuccessFieldChange(R.string.service_field)
        viewModel.retrieveUserService()
    }

    private fun onErrorServiceAlert() {
        // After a failure, the service is reloaded so the subtitle matches the stored service
        // again.
        viewModel.retrieveUserService()
        observeError(getString(R.string.error_update_service))
    }

    private fun requestData() {
        observeData()
        viewModel.fetchData()
    }

    private fun observeData() {
        // A missing date of birth or mobile number is shown as an empty string, not as null.
        viewModel.profileLiveData.observe(this) { profile ->
            viewBinding.dobSubtitle.text = profile.dob?.let { convertDateToReadable(it) } ?: ""
            viewBinding.genderSubtitle.text = profile.getGenderStr()
            viewBinding.mobileSubtitle.text = profile.mobile ?: ""
        }
        setUpProfileSettings()
    }

    abstract fun setUpProfileSettings()

    protected fun observeError(errorTitle: String) {
        // Each call adds another observer. The first non-null error shows a dialog with this
        // call's title, and the message falls back to a generic string when it is null.
        viewModel.errorLiveData.observe(this) { errorInfo ->
            if (errorInfo == null) {
                return@observe
            }
            AlertDialog.Builder(this)
                .setTitle(errorTitle)
                .setMessage(errorInfo.message ?: getString(R.string.error_alert_message_2))
                .setPositiveButton(R.string.button_dismiss) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()

            // This removes every errorLiveData observer owned by this activity, including ones
            // added by other observeError calls, so a later error needs a new call.
            viewModel.errorLiveData.removeObservers(this)
            // Clearing the value stops the same error from being shown again to the next observer
            // that is added.
            viewModel.errorLiveData.value = null
        }
    }

    private fun setUpAppBar() {
        setSupportActionBar(viewBinding.toolbar)

        viewBinding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        supportActionBar?.run {
            this.title = getString(R.string.settings_personal_information_button_label)
        }
    }

    private fun setUpNavigation() {

        viewBinding.dobButton.setOnClickListener {
            showDOBPickerAlert()
        }
        viewBinding.mobileButton.setOnClickListener {
            updateMobileNumber()
        }
        viewBinding.genderButton.setOnClickListener {
            // When the stored gender matches no entry, this gives -1, so the dialog opens with
            // nothing checked.
            val currentGender = GENDERS.indexOfFirst { gender ->
                viewModel.profileLiveData.value?.getGenderStr() == gender
            }
            // The subtitle is updated at once, before the server replies, and the old text is put
            // back by onErrorUI if the update fails.
            showListOptionChangeAlert(
                title = R.string.settings_change_gender_title,
                array = GENDERS,
                checkedItem = currentGender,
                successAction = { index ->
                    val previousValue = viewBinding.genderSubtitle.text
                    viewBinding.genderSubtitle.text = GENDERS[index]
                    viewModel.updateGender(GENDERS[index], onSuccess = {
                        alertSuccessFieldChange(R.string.gender_field)
                    }, onErrorUI = {
                        viewBinding.genderSubtitle.text = previousValue
                        observeError(getString(R.string.error_update_gender))
                    })
                }
            )
        }

        viewBinding.deleteAccountButton.setOnClickListener {
            startActivity(Intent(this, DeleteAccountActivity::class.java))
        }
    }

    private fun updateMobileNumber() {
        // A null mobile number is passed through to the capture screen's mode.
        val mobileNumber = viewModel.profileLiveData.value?.mobile
        val bundle = Bundle()
        val updateSetting = CaptureMobileNumberMode.PersonalInfo(mobileNumber)
        bundle.putSerializable("EXTRA_KEY_MODE", updateSetting)
        activityResultLauncher.launch(Intent(this, CaptureMobileNumberActivity::class.java).also {
            it.putExtras(bundle)
        })
    }

    // Returns true when the entered email is invalid or does not match its confirmation
    protected fun emailValidation(
        valueTextBox: TextInputLayout,
        valueEditText: TextInputEditText,
        confirmValueTextBox: TextInputLayout,
        confirmValueEditText: TextInputEditText
    ): Boolean {
        // Both values are trimmed, so spaces around the text do not cause a mismatch.
        val value = valueEditText.text?.trim().toString()
        val confirmValue = confirmValueEditText.text?.trim().toString()
        val isValid = valueEditText.validate(
            valueTextBox,
            getString(R.string.form_validation_email_error),
            EmailValidator
        )
        // The return value means "has error": true for an invalid format or a mismatch, false only
        // when both checks pass.
        var hasError = true
        if (!isValid) {
            // This clears only the confirmation box's error; the first box's error is left as
            // validate set it.
            confirmValueTextBox.error = null
        } else if (value != confirmValue) {
            valueTextBox.error = null
            confirmValueTextBox.error = getString(R.string.form_validation_email_not_match_error)
        } else {
            hasError = false
        }
        return hasError
    }

    abstract fun setDialogPositiveClickListener(view: View, dialog: AlertDialog)

    protected fun alertChangeEmailValue(value: String?) {
        val dialogView: View = this.layoutInflater.inflate(R.layout.alert_dialog_email_change, null)


        val currentValueTextView = dialogView.findViewById<TextView>(R.id.current_value_text)
        val currentValueLabel = dialogView.findViewById<TextView>(R.id.current_value_label)

        // Both null and "" hide the current-value row.
        if (Strings.isNullOrEmpty(value)) {
            currentValueTextView.visibility = View.GONE
            currentValueLabel.visibility = View.GONE
        } else {
            currentValueTextView.text = value
            currentValueTextView.visibility = View.VISIBLE
            currentValueLabel.visibility = View.VISIBLE
        }


        // The title depends only on whether value is null. An empty string gets the change title
        // with no current-value row, while null gets the add title.
        val alertTitle = (value?.let { getString(R.string.settings_personal_email_change_title) }
         ?: getString(R.string.personal_information_settings_secondary_email_add_button_label))


        val hint = (getString(R.string.settings_personal_email_change_hint))
        dialogView.findViewById<TextInputLayout>(R.id.value_textbox).hint = hint
        // The positive listener is left empty here because it is replaced after show().
        val dialog = AlertDialog.Builder(this, R.style.AlertDialogActionedTheme)
            .setTitle(alertTitle)
            .setPositiveButton(R.string.button_set) { _, _ -> }
            .setNegativeButton(R.string.button_cancel) { dialog, _ ->
                dialog.dismiss()
                // Because the dialog cannot be cancelled, this Cancel button is the only path in
                // this method that clears emailUpdatingProcess.
                emailUpdatingProcess = false
            }
            .setNeutralButton("NEUTRAL") { _, _ -> }
            .setCancelable(false)
            .setView(dialogView)
            .create()


        // getButton returns the buttons only after show(), so the overrides below must come after
        // this call.
        dialog.show()


        val primaryButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        // Replacing the button's own listener stops the automatic dismiss, so the dialog stays
        // open until setDialogPositiveClickListener closes it.
        primaryButton.setOnClickListener {
            setDialogPositiveClickListener(dialogView, dialog)
        }


        val neutralButton = dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
        // The neutral button is created and then hidden right away, so the user sees only Set and
        // Cancel.
        neutralButton.setVisibility(View.GONE)
    }

    private fun showDOBPickerAlert() {
        val savedDate: String? = viewModel.profileLiveData.value?.dob
        val calendarDate = Calendar.getInstance()
        // The picker opens on the saved birth date when there is one. Otherwise it opens on
        // today's month and day, 18 years back.
        if (savedDate != null) {
            calendarDate.timeInMillis = convertDateToTimeInMillis(savedDate)
        }
        val year = if (savedDate == null)
            calendarDate.get(Calendar.YEAR) - 18
            else calendarDate.get(Calendar.YEAR)
        val month = calendarDate.get(Calendar.MONTH)
        val day = calendarDate.get(Calendar.DAY_OF_MONTH)

        // DatePicker months start at 0, so month is raised by 1, and nothing is zero-padded:
        // picking month 0, day 5 of year Y gives "Y-1-5". The subtitle is updated before the
        // server replies and is restored if the update fails.
        val dialog = DatePickerDialog(this, { _, year, month, day ->
            val value = "$year-${month + 1}-$day"
            val previousValue = viewBinding.dobSubtitle.text
            viewBinding.dobSubtitle.text = convertDateToReadable(value)
            viewModel.updateDOB(value, onSuccess = {
                alertSuccessFieldChange(R.string.dob_field)
            }, onErrorUI = {
                viewBinding.dobSubtitle.text = previousValue
                observeError(getString(R.string.error_could_not_update_dob))
            })
        }, year, month, day)

        // Dates later than this cutoff cannot be picked. The cutoff is worked out each time the
        // dialog opens.
        dialog.datePicker.maxDate = System.currentTimeMillis() - 473354280000 // 15 years
        dialog.setTitle(R.string.settings_personal_do_change_title)
        dialog.setMessage(getString(R.string.dob_required_text))

        // Buttons can only be reached once the dialog is showing, so their colour, text and case
        // are set in the show listener.
        dialog.setOnShowListener { dialogInterface ->
            val colorAccent = ContextCompat.getColor(this, R.color.colorAccent)
            val colorLight = ContextCompat.getColor(this, R.color.colorLightGrey)

            val setButton = (dialogInterface as DatePickerDialog).getButton(DatePickerDialog.BUTTON_POSITIVE)
            setButton.setTextColor(colorAccent)
            setButton.text = getString(R.string.button_set)
            setButton.isAllCaps = false

            val cancelButton = dialogInterface.getButton(DatePickerDialog.BUTTON_NEGATIVE)
            cancelButton.setTextColor(colorLight)
            cancelButton.text = getString(R.string.button_cancel)
            cancelButton.isAllCaps = false
        }

        dialog.show()


    }

    /**
     * Holds the selection of the open single-choice dialog; -1 means none, and it is reset to -1
     * whenever the dialog closes through either button.
     */
    private var singleChoiceSelect = -1

    protected fun showListOptionChangeAlert(
        title: Int,
        array: Array<String>,
        checkedItem: Int,
        successAction: (Int) -> Unit
    ) {
        // The selection starts at the checked item, so pressing Set without tapping anything
        // leaves the two equal and calls nothing.
        singleChoiceSelect = checkedItem
        // successAction runs only when the choice differs from checkedItem. For example, with
        // checkedItem 1, tapping item 2 and then Set calls successAction(2), while re-tapping item
        // 1 calls nothing.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setSingleChoiceItems(array, checkedItem) { dialog, which ->
                singleChoiceSelect = which
            }
            .setPositiveButton(R.string.button_set) { dialog, which ->
                if (singleChoiceSelect != checkedItem) {
                    successAction(singleChoiceSelect)
                }
                singleChoiceSelect = -1
                dialog.dismiss()
            }
            .setNegativeButton(R.string.button_cancel) { dialog, which ->
                singleChoiceSelect = -1
                dialog.dismiss()
            }
            .show()
    }

    private suspend fun getPasswordPolicyFlag(): Boolean {
        // A missing flag turns password validation off.
        return flagProvider.provideFlag("performPasswordValidation_Android")?.asBool() ?: false
    }

    private suspend fun getPasswordRegex(): String {
        // When the flag has no value, the fixed string below is sent instead.
        return flagProvider.provideFlag("strongPasswordRegex")?.value
            ?: "~#@\$%&!*_?^-"
    }

    protected fun showPasswordFieldChangeAlert(successAction: (String, String) -> Unit) {
        // The flags are read on the IO dispatcher, and the activity is started back on Main.
        // lifecycleScope cancels the work if the activity is destroyed first.
        lifecycleScope.launch(Dispatchers.IO) {
            val passwordPolicyFlag = getPasswordPolicyFlag()
            val passwordRegexFlag = getPasswordRegex()
            // The two flag values go to ChangePasswordActivity as the extras "password_flag" and
            // "password_regex_flag".
            withContext(Dispatchers.Main) {
                val intent = Intent(this@AbstractPersonalInformationActivity, ChangePasswordActivity::class.java)
                intent.putExtra("password_flag", passwordPolicyFlag)
                intent.putExtra("password_regex_flag", passwordRegexFlag)
                startActivity(intent)
            }
        }
    }

    private fun alertSuccessFieldChange(title: Int) {
        // The field name is lower-cased in the default locale and placed into the success
        // template. For example, a field label "Gender" is inserted as "gender".
        val message = String.format(
            getString(R.string.success_field_change_alert_message),
            getString(title).lowercase(Locale.getDefault())
        )
        alertSuccessFieldChange(
            getString(R.string.success_title),
            message
        )
    }

    private fun alertSuccessFieldChange(title: String, message: String) {
        // The dialog is posted to the UI thread, so this can be called from a view model callback
        // on any thread.
        runOnUiThread {
            // Every success dismissal reloads the email, whichever field was changed.
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.button_dismiss) { dialog, which ->
                    viewModel.retrieveEmail()
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Subclasses that override this must call super, so the success dialog is still shown.
     */
    @CallSuper
    protected open fun alertEmailChangeSuccess() {
        alertSuccessFieldChange(
            getString(R.string.email_change_success_title),
            getString(R.string.email_change_success_message)
        )
    }

}
