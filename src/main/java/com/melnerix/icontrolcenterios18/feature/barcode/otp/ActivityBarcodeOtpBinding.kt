/*
 * Looks up the views of the OTP screen once, after inflation, so the activity can reach the code
 * text, the timer text and the refresh and close buttons as fields.
 */
package com.melnerix.icontrolcenterios18.feature.barcode.otp

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.melnerix.icontrolcenterios18.R

/**
 * The views of activity_barcode_otp.
 */
class ActivityBarcodeOtpBinding(val root: View) {
    val code: TextView = root.findViewById(R.id.text_view_otp_code)
    val timer: TextView = root.findViewById(R.id.text_view_otp_timer)
    val refresh: Button = root.findViewById(R.id.button_otp_refresh)
    val close: Button = root.findViewById(R.id.button_otp_close)

    companion object {
        // Inflates without a parent; the caller attaches the root with setContentView.
        fun inflate(inflater: LayoutInflater) =
            ActivityBarcodeOtpBinding(inflater.inflate(R.layout.activity_barcode_otp, null))
    }
}
