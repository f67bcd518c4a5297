package com.melnerix.icontrolcenterios18.feature.tabs.scan.file

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.rx.functions.Consumer
import app.rx.source.ObservableCreate
import app.ui.listener.DeferredAction
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.melnerix.icontrolcenterios18.R
import com.melnerix.icontrolcenterios18.feature.tabs.history.HistoryDatabase
import java.util.concurrent.Callable

/**
 * Opened with ACTION_VIEW and an image URI as data: decodes its barcode, adds it to the history
 * and shows it; an image without a barcode is refused with a toast and the screen closes.
 */
class ScanBarcodeFromFileActivity : AppCompatActivity() {
    private var result: Result? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_barcode_from_file)
        // After a configuration change the result view keeps its text; scanning again would add
        // the barcode twice.
        if (savedInstanceState != null) return
        ObservableCreate(Callable { scan() }, 1).subscribe(DeferredAction(this, 4), Consumer {
            Toast.makeText(this, R.string.activity_scan_barcode_from_file_no_barcode, Toast.LENGTH_LONG).show()
            finish()
        })
    }

    private fun scan() {
        // An undecodable image gives null, which fails at decodeBarcode and so also ends in the
        // toast.
        val bitmap = contentResolver.openInputStream(intent.data!!)!!.use { BitmapFactory.decodeStream(it) }
        val result = decodeBarcode(bitmap)
        // Added before result is set, so a failing insert leaves result null.
        HistoryDatabase(this).add(result.text, result.barcodeFormat.name)
        this.result = result
    }

    fun handleComplete() {
        // Set by scan; only valid once it has finished.
        val result = result!!
        findViewById<TextView>(R.id.text_view_result).text = "${result.text}\n${result.barcodeFormat}"
    }
}

/** Finds a barcode in [bitmap]; throws zxing's NotFoundException when there is none. */
fun decodeBarcode(bitmap: Bitmap): Result {
    // One ARGB int per pixel, row by row; the stride is the bitmap width.
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)))
}
