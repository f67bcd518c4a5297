package app.ui.listener

import android.widget.TextView
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.barcode.otp.OtpActivity

class ShowTimeFunction(private val receiver: Any) : (Long) -> Unit {
    /**
     * p1 is seconds; 125 shows as "02" and "05", and minutes past 99 keep all digits.
     */
    override fun invoke(p1: Long) {
        val activity = receiver as OtpActivity
        val minutes = p1 / 60
        val seconds = p1 % 60
        (activity.binding.k as TextView).text = activity.getString(R.string.activity_barcode_otp_timer, if (minutes >= 10) minutes.toString() else "0${minutes}", if(seconds >= 10) seconds.toString() else "0${seconds}")
    }
}
