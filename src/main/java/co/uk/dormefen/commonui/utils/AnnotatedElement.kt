/*
 * Builds link descriptors that pair a localized label with a fixed web address, for the links that
 * annotatedString renders. Each factory reads its label through the given Context, so the label
 * follows the device locale.
 */
package co.uk.dormefen.commonui.utils

import android.content.Context
import co.uk.dormefen.commonui.R

data class AnnotatedElement(val tag: String, val text: String, val url: String) {
    companion object {
        fun getTermsAndConditionsElement(context: Context): AnnotatedElement {
            val termsAndConditionsText = context.getString(R.string.terms_and_conditions)
            val termsAndConditionsUrl = "https://www.member-portal.example/terms_and_conditions.php"
            // The label serves as both tag and text. annotatedString finds the text inside the
            // full sentence, so that sentence must contain this exact resource string.
            return AnnotatedElement(termsAndConditionsText, termsAndConditionsText, termsAndConditionsUrl)
        }

        fun getPrivacyPolicyElement(context: Context): AnnotatedElement {
            val privacyPolicyText = context.getString(R.string.privacy_policy)
            val privacyPolicyUrl = "https://www.member-portal.example/privacy-notice.php"
            return AnnotatedElement(privacyPolicyText, privacyPolicyText, privacyPolicyUrl)
        }

        fun getCookiePolicyElement(context: Context): AnnotatedElement {
            val cookiePolicyText = context.getString(R.string.cookie_policy)
            val cookiePolicyUrl = "https://www.member-portal.example/cookies_policy.php"
            return AnnotatedElement(cookiePolicyText, cookiePolicyText, cookiePolicyUrl)
        }
    }
}
