/*
 * Validates a login help form held in a container view: it reads six text fields, checks each one,
 * and shows or clears the matching TextInputLayout error as it goes. Every check runs even after
 * an earlier one fails, so all error states are refreshed in one pass, and isFormValid only
 * records whether any check failed. On success it returns the email plus an HTML-style message
 * built from the other fields. On failure it returns Result.Failure(Unit), and the user sees only
 * the inline errors.
 */
package co.uk.dormefen.androidduo.login

import android.content.Context
import android.util.Patterns
import android.view.View
import co.uk.dormefen.androidduo.R
import co.uk.dormefen.androidduo.uiutils.PostcodeValidator
import co.uk.dormefen.androidduo.uiutils.validate
import co.uk.dormefen.androidduo.utils.DiscountCardValidator
import co.uk.dormefen.networkv4.utils.Result
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object LoginHelpAlertInputValidator : ILoginHelpAlertInputValidator {

    override fun validate(context: Context, containerView: View): Result<LoginHelpValidationResult, Unit> {
        // Every view is looked up by id, so containerView must contain all twelve of them.
        val descriptionHeader = containerView.findViewById<TextInputEditText>(R.id.value_editText)
        val descriptionTextbox = containerView.findViewById<TextInputLayout>(R.id.value_textbox)
        val emailEditText = containerView.findViewById<TextInputEditText>(R.id.email_editText)
        val emailTextbox = containerView.findViewById<TextInputLayout>(R.id.email_textbox)
        val cardNumberTextbox = containerView.findViewById<TextInputLayout>(R.id.card_number_textbox)
        val cardNumberEditText = containerView.findViewById<TextInputEditText>(R.id.card_number_editText)
        val jobRoleTextbox = containerView.findViewById<TextInputLayout>(R.id.job_role_textbox)
        val jobRoleEditText = containerView.findViewById<TextInputEditText>(R.id.job_role_editText)
        val employerTextbox = containerView.findViewById<TextInputLayout>(R.id.employer_textbox)
        val employerEditText = containerView.findViewById<TextInputEditText>(R.id.employer_editText)
        val postcodeTextbox = containerView.findViewById<TextInputLayout>(R.id.employer_postcode_textbox)
        val postcodeEditText = containerView.findViewById<TextInputEditText>(R.id.employer_postcode_editText)

        val email = emailEditText.text?.toString()
        val description = descriptionHeader.text?.toString()
        val cardNumber = cardNumberEditText.text?.toString()
        val jobRole = jobRoleEditText.text?.toString()
        val employerName = employerEditText.text?.toString()
        val postcode = postcodeEditText.text?.toString()
        var isFormValid = true

        // check email
        if (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailTextbox.isErrorEnabled = true
            emailTextbox.error = context.getString(R.string.create_ticket_error_email)
            isFormValid = false
        } else {
            // check description max character length
            when {
                // Empty text passes. The limit is inclusive, so 500 characters pass and 501 fail.
                description == null || description.length > 500 -> {
                    descriptionTextbox.isErrorEnabled = true
                    emailTextbox.isErrorEnabled = false
                    descriptionTextbox.error = context.getString(R.string.create_ticket_error_message_max_length)
                    isFormValid = false
                }
                else -> {
                    descriptionTextbox.isErrorEnabled = false
                    emailTextbox.isErrorEnabled = false
                }
            }
        }

        // Check card number
        if (!cardNumber.isNullOrBlank() && !DiscountCardValidator.isValid(cardNumber)) {
            cardNumberTextbox.isErrorEnabled = true
            cardNumberTextbox.error = context.getString(R.string.create_ticket_error_card_number)
            isFormValid = false
        } else {
            cardNumberTextbox.isErrorEnabled = false
        }

        // check job role
        if (jobRole.isNullOrBlank()) {
            jobRoleTextbox.isErrorEnabled = true
            jobRoleTextbox.error = context.getString(R.string.create_ticket_error_job_role)
            isFormValid = false
        } else {
            jobRoleTextbox.isErrorEnabled = false
        }

        // check employer
        if (employerName.isNullOrBlank()) {
            employerTextbox.isErrorEnabled = true
            employerTextbox.error = context.getString(R.string.create_ticket_error_name)
            isFormValid = false
        } else {
            employerTextbox.isErrorEnabled = false
        }

        // validate employer postcode
        val isPostcodeValid = postcodeEditText.validate(
            postcodeTextbox,
            context.getString(R.string.create_ticket_error_postcode),
            PostcodeValidator
        )
        if (isPostcodeValid) {
            postcodeTextbox.isErrorEnabled = false
        } else {
            postcodeTextbox.isErrorEnabled = true
            isFormValid = false
        }

        return if (isFormValid) {
            // Fields are separated by br tags, and trimIndent strips the shared leading indent. A
            // null field appears as the text null, and an empty card number leaves the Card ID
            // line with nothing after the colon.
            val messageTrimmed = """
                    $description
                    <br />
                    <br />
                    Card ID: $cardNumber
                    <br />
                    Job Role: $jobRole
                    <br />
                    Employer: $employerName
                    <br />
                    Employer Postcode: $postcode
                    <br />
                """.trimIndent()
            // email!! cannot throw here, since a null email always sets isFormValid to false.
            Result.Success(LoginHelpValidationResult(email!!, messageTrimmed))
        } else {
            Result.Failure(Unit)
        }
    }
}
