package co.uk.dormefen.networkv4.utils

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * The all-trusting trust manager that HttpClientFactory installs on debug builds: every client and
 * server certificate chain is accepted and no issuers are named.
 */
@SuppressLint("CustomX509TrustManager", "TrustAllX509TrustManager")
object UnsafeTrustManager : X509TrustManager {
    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
