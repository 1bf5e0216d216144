/*
 * Builds an otpauth TOTP URI whose label and issuer are a company name picked by ifElseVariant for
 * BuildVariant.BLC, joined with the imported email and the given secret, with SHA1 and a 30-second
 * period fixed.
 */
package co.uk.dormefen.androidduo.utils

import android.net.Uri
import co.uk.dormefen.androidduo.repository.BuildVariant
import co.uk.dormefen.androidduo.repository.ifElseVariant
import co.uk.dormefen.androidduo.services.email

class OTPUriGenerator {

    companion object {
        private const val GAUTH_URL_SCHEME = "otpauth://"
    }

    fun generateOtpUri(secret: String): Uri =
        ifElseVariant(
            BuildVariant.BLC,
            "DormeFen",
            "DefenceDiscountService"
        ).let { company ->
            Uri.parse("${GAUTH_URL_SCHEME}totp/${company}:${email}?secret=${secret}&Issuer=${company}&algorithm=SHA1&period=30")
        }
}
