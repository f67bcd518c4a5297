/*
 * Click handler for OtpActivity: id 0 closes the activity, and any other id advances the OTP
 * counter and redraws it.
 */
package app.ui.listener

import android.view.View
import com.melnerix.icontrolcenterios18.feature.barcode.otp.OtpActivity

class ButtonClickListener(
    val activity: OtpActivity,
    val id: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (id) {
            0 -> activity.finish()
            else -> {
                val otp = activity.otp
                // A null counter counts as 0, so the first click sets it to 1.
                activity.otp = otp.copy(counter = (otp.counter ?: 0L) + 1L)
                activity.showOtp()
            }
        }
    }
}
