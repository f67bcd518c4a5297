/*
 * Runs the barcode screens end to end under Robolectric: saving a barcode as PNG or text, scanning
 * image files, exporting history to CSV and clearing history from settings. start builds and sets
 * up an activity for an intent aimed at the given class. savedFile opens a save screen with the
 * shared text in QR_CODE format, clicks save, expects the toast and a finishing activity, and
 * returns the one file written. The text holds a comma and quotes, so the CSV export must escape
 * it.
 */
package com.melnerix.icontrolcenterios18

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.widget.TextView
import app.ui.settings.SettingsScreen
import com.google.zxing.BarcodeFormat
import com.melnerix.icontrolcenterios18.feature.barcode.save.SaveBarcodeAsImageActivity
import com.melnerix.icontrolcenterios18.feature.barcode.save.SaveBarcodeAsTextActivity
import com.melnerix.icontrolcenterios18.feature.barcode.save.barcodeBitmap
import com.melnerix.icontrolcenterios18.feature.tabs.history.HistoryDatabase
import com.melnerix.icontrolcenterios18.feature.tabs.history.export.ExportHistoryActivity
import com.melnerix.icontrolcenterios18.feature.tabs.scan.file.ScanBarcodeFromFileActivity
import com.melnerix.icontrolcenterios18.feature.tabs.scan.file.decodeBarcode
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private val history = HistoryDatabase(app)
    private val text = "Hi, \"you\""

    private fun <T : Activity> start(c: Class<T>, intent: Intent) =
        Robolectric.buildActivity(c, intent.setClass(app, c)).setup().get()

    private fun savedFile(c: Class<out Activity>, toast: Int): File {
        val a = start(c, Intent().putExtra("text", text).putExtra("format", "QR_CODE"))
        a.findViewById<View>(R.id.button_save).performClick()
        assertDone(a, toast)
        // single() also fails if the save wrote no file or more than one.
        return app.getExternalFilesDir(null)!!.listFiles()!!.single()
    }

    private fun assertDone(a: Activity, toast: Int) {
        assertEquals(a.getString(toast), ShadowToast.getTextOfLatestToast())
        assertTrue(a.isFinishing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun savesImage() {
        // The PNG is read back and decoded, which needs the native graphics mode set above, and
        // the decoded text must match.
        val png = savedFile(SaveBarcodeAsImageActivity::class.java, R.string.activity_save_barcode_as_image_file_name_saved)
        assertEquals(text, decodeBarcode(png.inputStream().use { BitmapFactory.decodeStream(it) }).text)
        // Text that is not digits cannot form an EAN_13 code, so this save writes nothing and only
        // the first PNG remains.
        start(SaveBarcodeAsImageActivity::class.java, Intent().putExtra("text", "not digits").putExtra("format", "EAN_13"))
            .findViewById<View>(R.id.button_save).performClick()
        assertEquals(listOf(png), app.getExternalFilesDir(null)!!.listFiles()!!.toList())
    }

    @Test
    fun savesText() {
        assertEquals(text, savedFile(SaveBarcodeAsTextActivity::class.java, R.string.activity_save_barcode_as_text_file_name_saved).readText())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun scansAndExports() {
        fun scan(image: Bitmap, name: String): Activity {
            val file = File(app.cacheDir, name)
            file.outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return start(ScanBarcodeFromFileActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.fromFile(file)))
        }
        // A blank 99 by 99 image has no barcode, so the scan screen toasts, finishes and adds no
        // history row.
        assertDone(scan(Bitmap.createBitmap(99, 99, Bitmap.Config.ARGB_8888), "blank"), R.string.activity_scan_barcode_from_file_no_barcode)
        assertEquals(0, history.rows().size)
        scan(barcodeBitmap(text, BarcodeFormat.QR_CODE), "1")
        val a = scan(barcodeBitmap("42", BarcodeFormat.CODE_128), "2")
        // The result view shows the text, a newline and the format name.
        assertEquals("42\nCODE_128", a.findViewById<TextView>(R.id.text_view_result).text.toString())
        assertEquals(listOf(text, "42"), history.rows().map { it[0] })
        // The export has a first line and then one line per scan, oldest first, with quotes inside
        // a field doubled.
        val csv = savedFile(ExportHistoryActivity::class.java, R.string.activity_export_history_exported).readLines()
        assertEquals(3, csv.size)
        assertTrue(csv[1].startsWith("\"Hi, \"\"you\"\"\",\"QR_CODE\",\"") && csv[2].startsWith("\"42\",\"CODE_128\",\""))
    }

    @Test
    fun clearsHistory() {
        history.add("a", "QR_CODE")
        history.add("b", "EAN_13")
        // binding!! fails the test if the screen has no binding after setup.
        val button = Robolectric.buildActivity(SettingsScreen::class.java).setup().get().binding!!.buttonClearHistory
        assertEquals("Clear history", button.findViewById<TextView>(R.id.text_view_text).text.toString())
        // The clear-history row hides its switch. Clicking it empties history, and the button
        // stays enabled.
        assertFalse(button.findViewById<View>(R.id.switch_button).isShown)
        assertTrue(button.performClick())
        assertEquals(0, history.rows().size)
        assertTrue(button.isEnabled)
    }
}
