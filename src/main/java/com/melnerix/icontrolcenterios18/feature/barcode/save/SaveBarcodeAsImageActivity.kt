/*
 * Shows a barcode's text and, when asked, renders the barcode with zxing and saves it as a PNG.
 * The extras are read once in onCreate. Each save click builds an ObservableCreate around save and
 * subscribes it with DeferredAction(this, 1) and a consumer that shows the error in a toast.
 * barcodeBitmap turns zxing's bit matrix into pixels, and save compresses that bitmap into a new
 * file.
 */
package com.melnerix.icontrolcenterios18.feature.barcode.save

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.rx.functions.Consumer
import app.rx.source.ObservableCreate
import app.ui.listener.DeferredAction
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.melnerix.icontrolcenterios18.R
import java.io.File
import java.util.concurrent.Callable

/**
 * Shows the barcode of extras "text" and "format" (a zxing BarcodeFormat name); the save button
 * writes it as a PNG into the external files folder.
 */
class SaveBarcodeAsImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_save_barcode)
        val text = intent.getStringExtra("text")!!
        // Both extras are required: a missing one makes !! throw, and an unknown format name makes
        // valueOf throw IllegalArgumentException.
        val format = BarcodeFormat.valueOf(intent.getStringExtra("format")!!)
        findViewById<TextView>(R.id.text_view_text).text = text
        findViewById<Button>(R.id.button_save).setOnClickListener {
            ObservableCreate(Callable { save(text, format) }, 1).subscribe(DeferredAction(this, 1), Consumer {
                Toast.makeText(this, getString(R.string.error_failed, it.toString()), Toast.LENGTH_LONG).show()
            })
        }
    }

    private fun save(text: String, format: BarcodeFormat) {
        val bitmap = barcodeBitmap(text, format)
        // The millisecond timestamp gives each save its own file name; use closes the stream even
        // when compress throws.
        File(getExternalFilesDir(null), "barcode_${System.currentTimeMillis()}.png").outputStream().use {
            // PNG is lossless, so the compressor ignores the quality value 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }
}

/** Renders [text] as a black-on-white barcode of [format], 512 pixels wide and high. */
fun barcodeBitmap(text: String, format: BarcodeFormat): Bitmap {
    // The pixel array below is sized from the matrix that encode returns, not from the requested
    // 512 by 512.
    val matrix = MultiFormatWriter().encode(text, format, 512, 512)
    val pixels = IntArray(matrix.width * matrix.height) {
        // Index it maps to column it % width and row it / width; a set module becomes opaque
        // black, and every other pixel becomes -1, which is opaque white in ARGB.
        if (matrix.get(it % matrix.width, it / matrix.width)) 0xFF000000.toInt() else -1
    }
    // The rows are laid out back to back, so the width also serves as the stride.
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
}
