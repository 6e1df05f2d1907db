package sdk.common.util.security

import android.util.Base64
import java.security.MessageDigest

/**
 * Signs the entry parameters of the web SDK (the signData query parameter).
 */
object SignUtils {

    @JvmField
    val signer = Signer()

    class Signer {
        /**
         * signData is the URL-safe Base64 of "phone=..&channel=..&timestamp=..&sign=..", where sign
         * is the MD5 (lower-case hex) of the part before it. A null phone or channel counts as "".
         */
        fun sign(phone: String?, channel: String?): String {
            val content = "phone=${phone.orEmpty()}&channel=${channel.orEmpty()}&timestamp=${System.currentTimeMillis()}"
            val signed = "$content&sign=${md5(content)}"
            return Base64.encodeToString(signed.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        }

        private fun md5(text: String): String {
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            return digest.joinToString("") { "%02x".format(it) }
        }
    }
}
