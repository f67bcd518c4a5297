/*
 * Action that runs a deferred UI step on target, chosen by id. Id 0 redraws the OTP, ids 1 to 3
 * show a saved or exported toast and finish the activity, id 4 calls handleComplete on the
 * file-scan activity, and any other id re-enables the clear-history button. target must have the
 * type that its id expects, or the cast throws ClassCastException.
 */
package app.ui.listener

import android.app.Activity
import android.widget.Toast
import app.rx.functions.Action
import app.ui.settings.SettingsScreen
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.barcode.otp.OtpActivity
import com.melnerix.icontrolcenterios18.feature.barcode.save.SaveBarcodeAsImageActivity
import com.melnerix.icontrolcenterios18.feature.barcode.save.SaveBarcodeAsTextActivity
import com.melnerix.icontrolcenterios18.feature.tabs.history.export.ExportHistoryActivity
import com.melnerix.icontrolcenterios18.feature.tabs.scan.file.ScanBarcodeFromFileActivity

class DeferredAction(
    val target: Any,
    val id: Int,
) : Action {

    override fun run() {
        when (id) {
            0 -> (target as OtpActivity).showOtp()
            1 -> {
                val activity: Activity = target as SaveBarcodeAsImageActivity
                // The toast is shown before finish, using the activity as its context.
                Toast.makeText(activity, R.string.activity_save_barcode_as_image_file_name_saved, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            2 -> {
                val activity: Activity = target as SaveBarcodeAsTextActivity
                Toast.makeText(activity, R.string.activity_save_barcode_as_text_file_name_saved, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            3 -> {
                val activity: Activity = target as ExportHistoryActivity
                Toast.makeText(activity, R.string.activity_export_history_exported, Toast.LENGTH_LONG).show()
                activity.finish()
            }
            4 -> (target as ScanBarcodeFromFileActivity).handleComplete()
            else -> {
                val screen = target as SettingsScreen
                // binding is asserted with !!, so this throws if the screen's binding is null when
                // the action runs.
                screen.binding!!.buttonClearHistory.isEnabled = true
            }
        }
    }
}
