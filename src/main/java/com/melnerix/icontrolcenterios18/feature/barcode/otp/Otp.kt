package com.melnerix.icontrolcenterios18.feature.barcode.otp

import android.net.Uri
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import java.io.ByteArrayOutputStream

/**
 * A one-time password as an otpauth:// URI holds it; type is "hotp" or "totp".
 */
data class Otp(
    val type: String,
    val secret: String,
    val digits: Int,
    val period: Long,
    val algorithm: HmacAlgorithm,
    val counter: Long?,
) {
    /**
     * The secret decoded from Base32; padding is dropped.
     */
    fun key(): ByteArray {
        val out = ByteArrayOutputStream()
        var buffer = 0
        var bits = 0
        for (c in secret.uppercase().trimEnd('=')) {
            // Old bits shift out of the int; only the low unread bits are ever written.
            buffer = (buffer shl 5) or "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c)
            bits += 5
            if (bits >= 8) {
                bits -= 8
                // Writes the top full byte; fewer than 8 leftover bits are dropped. Example: 8
                // characters give 40 bits, exactly 5 bytes.
                out.write(buffer shr bits and 0xFF)
            }
        }
        return out.toByteArray()
    }

    /**
     * parse throws when host or secret is missing, or a number or algorithm name does not parse.
     */
    companion object {
        /**
         * Reads otpauth://TYPE/LABEL?secret=...; digits, period and algorithm default to 6, 30 and SHA1.
         */
        fun parse(uri: Uri) = Otp(
            uri.host!!,
            uri.getQueryParameter("secret")!!,
            uri.getQueryParameter("digits")?.toInt() ?: 6,
            uri.getQueryParameter("period")?.toLong() ?: 30L,
            HmacAlgorithm.valueOf(uri.getQueryParameter("algorithm")?.uppercase() ?: "SHA1"),
            uri.getQueryParameter("counter")?.toLong(),
        )
    }
}
