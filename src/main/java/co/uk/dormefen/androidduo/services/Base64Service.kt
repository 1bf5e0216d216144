package co.uk.dormefen.androidduo.services

import co.uk.dormefen.androidduo.utils.convertToBase64String
import co.uk.dormefen.networkv4.services.IBase64

/**
 * The app's IBase64: the value's UTF-8 bytes as Base64 on one line (android.util.Base64, NO_WRAP).
 */
class Base64Service : IBase64 {
    override fun toBase64String(value: String): String = value.convertToBase64String()
}
