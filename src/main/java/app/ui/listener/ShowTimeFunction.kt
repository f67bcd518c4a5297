package app.ui.listener

import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.barcode.otp.OtpActivity

class ShowTimeFunction(private val activity: OtpActivity) : (Long) -> Unit {
    /**
     * totalSeconds is the time left; 125 shows as "02" and "05", and minutes past 99 keep all digits.
     */
    override fun invoke(totalSeconds: Long) {
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        activity.binding.timer.text = activity.getString(R.string.activity_barcode_otp_timer, if (minutes >= 10) minutes.toString() else "0${minutes}", if(seconds >= 10) seconds.toString() else "0${seconds}")
    }
}
